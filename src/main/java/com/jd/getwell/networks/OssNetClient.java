/*
 * Uploads local files to an OSS bucket with short-lived credentials from the server. uploadFile
 * picks a folder prefix from the OssType and the debug flag, and checks that both the prefix and
 * the token are present. It then builds a put request for the prefix plus the file name and runs
 * it asynchronously on a fresh OSSClient. Progress, completion, success and failure are passed on
 * to the optional listener, and success also reports the object key and its public URL.
 */
package com.jd.getwell.networks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jd.getwell.networks.beans.OssTempToken;
import com.jd.getwell.networks.listeners.OnOssUploadListener;
import com.jd.getwell.networks.utils.JDNetUtils;
import com.jd.getwell.utils.LogUtils;

import java.io.File;

public class OssNetClient {
    String bucketName;
    String endpoint;
    String bucketUrl;
    Context context;

    public OssNetClient(Context context) {
        bucketName = "upload-bucket";
        endpoint = JDNetUtils.getOssEndpoint("https://oss-cn-shenzhen.aliyuncs.com");
        bucketUrl = JDNetUtils.getOssPublicUrl("http://upload-bucket.oss.example/");
        this.context = context;
    }

    /**
     * Returns null for a null type, which uploadFile treats as empty and fails early on. Debug
     * builds use separate test prefixes: for example, AEROBIC gives ofit_pro_test_data/run/ in
     * debug and ofit_pro_data/run/ otherwise.
     */
    String getObjectKey(OssType ossType){
        if (ossType == null){
            return null;
        }
        String objectKey  = "";
        if (ossType == OssType.AVATAR) {
            objectKey = JDNetUtils.isDebug() ? "ofit_test_user_avatar/" : "ofit_user_avatar/";
        }else if (ossType == OssType.AEROBIC) {
            objectKey = JDNetUtils.isDebug() ? "ofit_pro_test_data/run/" : "ofit_pro_data/run/";
        }else if (ossType == OssType.MUSCLE) {
            objectKey =  JDNetUtils.isDebug() ? "ofit_pro_test_data/resistance/" : "ofit_pro_data/resistance/";
        }else if (ossType == OssType.COURSE) {
            objectKey = JDNetUtils.isDebug() ? "ofit_pro_test_data/planCourse/" : "ofit_pro_data/planCourse/";
        }
        return objectKey;
    }
    public OSSAsyncTask uploadFile(OssTempToken ossTempToken, OssType ossType,String name,String path, OnOssUploadListener listener) {
        String objectKey = getObjectKey(ossType);
        // Both early exits report failure through the listener and return null, so callers must
        // null-check the returned task.
        if(TextUtils.isEmpty(objectKey)){
            if (listener!=null){
                listener.onUpLoadFailure(new Throwable("objectKey is null"));
            }
            return null;
        }
        if(ossTempToken==null){

            if (listener!=null){
                listener.onUpLoadFailure(new Throwable("ossTempToken is null"));
            }
            return null;
        }
        // 构造上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName,
                objectKey + name, path);

        // Progress reports bytes sent so far against the total size.
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onUpLoadProgress(currentSize, totalSize);
                }
            }
        });


         String fileName =  objectKey + name;
         // The public URL is bucketUrl plus the object key; for example, a.png under AVATAR
         // outside debug gives bucketUrl followed by ofit_user_avatar/a.png.
         String path1  =  bucketUrl + objectKey + name;
        LogUtils.d(" 文件完整保存地址 = " + path1);

        // A new OSSClient is built for every upload and bound to the token passed with that call.
        OSSClient oss = new OSSClient(context, endpoint, new OssJDCredentialProvider(ossTempToken), new ClientConfiguration());
        OSSAsyncTask task = oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // onUpLoadCompleted fires before onUpLoadSuccess here and before onUpLoadFailure
                // in the failure path.
                if (listener != null) {
                    listener.onUpLoadCompleted();
                }
                if (listener != null){
                    listener.onUpLoadSuccess(fileName,path1);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (listener != null) {
                    listener.onUpLoadCompleted();
                }
                if (listener != null){
                    // The listener gets only a generic message, while the details of the client
                    // and service exceptions go to the log below.
                    listener.onUpLoadFailure(new Throwable("OSSClient is Error "));
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        return task;
    }

    /**
     * The file's own name becomes the last part of the object key and its path becomes the local
     * source, so the file must not be null.
     */
    public OSSAsyncTask uploadFile(OssTempToken ossTempToken, OssType ossType, File file, OnOssUploadListener listener) {

        final String name = file.getName();
        final String path = file.getPath();
       return uploadFile(ossTempToken,ossType,name,path,listener);
    }

}
