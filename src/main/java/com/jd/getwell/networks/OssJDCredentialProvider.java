/*
 * Supplies OSS federation credentials from a temporary token issued by the server. Each
 * getFederationToken call wraps the stored key id, secret, security token and expiration into a
 * new OSSFederationToken.
 */
package com.jd.getwell.networks;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.jd.getwell.networks.beans.OssTempToken;

/**
 * 使用服务端下发的临时 Token 提供 OSS 凭证
 */

public class OssJDCredentialProvider extends OSSFederationCredentialProvider{
    OssTempToken ossTempToken;

    public OssJDCredentialProvider(OssTempToken ossTempToken) {
        this.ossTempToken = ossTempToken;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {

        return new OSSFederationToken(ossTempToken.accessKeyId,ossTempToken.accessKeySecret,ossTempToken.securityToken,ossTempToken.expiration);
    }
}
