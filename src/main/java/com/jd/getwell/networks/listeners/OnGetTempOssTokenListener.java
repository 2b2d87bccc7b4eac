/*
 * Callback pair that reports whether fetching a temporary OSS token failed or succeeded.
 */
package com.jd.getwell.networks.listeners;

public interface OnGetTempOssTokenListener {
    void onGetTempOssTokenError(Throwable throwable);

    void onGetTempOssTokenSuccess();

}
