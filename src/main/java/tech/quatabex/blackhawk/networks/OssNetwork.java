/*
 * Uploads a local file to an OSS bucket with the Alibaba OSS SDK, using a temporary token that is
 * fetched from the app's server and cached in the shared singleton. onUploadFile is the entry
 * point: when no token is cached, getOssToken fetches one first. upLoad then starts a dedicated
 * HandlerThread whose Handler runs uploadFile. uploadFile chooses an object key prefix from the
 * model code, starts an asynchronous put, and posts the result back to that Handler. The Handler
 * reports the result to the listener and stops the thread.
 */
package tech.quatabex.blackhawk.networks;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jd.getwell.networks.OssJDCredentialProvider;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.OssTempToken;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.networks.listeners.OnGetTempOssTokenListener;
import com.jd.getwell.networks.listeners.OnOssUploadListener;
import com.jd.getwell.networks.utils.JDNetUtils;

public class OssNetwork {

    /**
     * Message codes for the upload Handler: UPLAOD_1 starts the upload on the worker thread,
     * UPLOAD_2 carries the uploaded file's URL, and UPLOAD_3 carries a Throwable for the failure.
     */
    public final static int UPLAOD_1 = 0x001;

    public final static int UPLOAD_2 = 0x002;

    public final static int UPLOAD_3 = 0x003;

    /**
     * Temporary credentials shared by every upload; both token requests set it and nothing in this
     * class clears it, so once fetched it is reused for all later uploads.
     */
    private OssTempToken ossTempToken;

    /**
     * Created eagerly, so every caller of getOssNetwork shares the same cached token.
     */
    private static OssNetwork ossNetwork = new OssNetwork();

    public static OssNetwork getOssNetwork() {
        return ossNetwork;
    }


    /**
     * Fetches a fresh token and replaces the cached one; the listener gets success only when the
     * response has a non-null body, and an error otherwise.
     */
    public void getTempOssToken(Context ctx, final OnGetTempOssTokenListener listener) {
        JDNet.getDefaultJDNetClient().createApi().getOssTempToken().enqueue(new JDNetCallback<JDCallbackBean<OssTempToken>>(ctx) {
            @Override
            public void onResponse(JDCallbackBean<OssTempToken> bean) {
                if (bean != null && bean.body != null) {
                    ossTempToken = bean.body;
                    listener.onGetTempOssTokenSuccess();
                } else {
                    listener.onGetTempOssTokenError(new Throwable("OssTempToken Response body is null"));
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                super.onFailure(ex);
                if (listener != null) {
                    listener.onGetTempOssTokenError(ex);
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Same token request as getTempOssToken, but on success it goes straight into upLoad; on a
     * missing body or a failed request the listener gets onUpLoadFailure then onUpLoadCompleted,
     * and no upload thread is started.
     */
    private void getOssToken(final Context mCtx, final int model, final String fileName, final String filePath, final OnOssUploadListener onOssUploadListener) {
        JDNet.getDefaultJDNetClient().createApi().getOssTempToken().enqueue(new JDNetCallback<JDCallbackBean<OssTempToken>>(mCtx) {
            @Override
            public void onResponse(JDCallbackBean<OssTempToken> bean) {
                if (bean != null && bean.body != null) {
                    ossTempToken = bean.body;
                    upLoad(mCtx, fileName, filePath, model, onOssUploadListener);
                } else {
                    if (onOssUploadListener != null) {
                        onOssUploadListener.onUpLoadFailure(new Throwable("OssTempToken Response body is null"));
                        onOssUploadListener.onUpLoadCompleted();
                    }
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                super.onFailure(ex);
                if (onOssUploadListener != null) {
                    onOssUploadListener.onUpLoadFailure(ex);
                    onOssUploadListener.onUpLoadCompleted();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    private void upLoad(final Context mCtx, final String fileName, final String filePath, final int model, final OnOssUploadListener onOssUploadListener) {
        // Each upload gets its own thread, and its looper is quit once a result message is
        // handled, so the thread lives for one upload only.
        HandlerThread mThread = new HandlerThread("upload");
        mThread.start();
        final Handler mHandle = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any code other than the start code is the final result, so the looper is quit
                // here; the current message still runs to the end, and the listener calls below
                // run on this worker thread, not the main thread.
                if (msg.what != UPLAOD_1) {
                    getLooper().quit();
                }
                switch (msg.what) {
                    case UPLAOD_1://开始上传
                        uploadFile(mCtx, model, fileName, filePath, onOssUploadListener, this);
                        break;
                    case UPLOAD_2:
                        if (onOssUploadListener == null) return;
                        // Listeners hear onUpLoadCompleted before the success or failure call
                        // here, the reverse of the order in getOssToken's failure path.
                        onOssUploadListener.onUpLoadCompleted();
                        String filName = (String) msg.obj;
                        onOssUploadListener.onUpLoadSuccess(filName, "");
                        break;
                    case UPLOAD_3:
                        if (onOssUploadListener == null) return;
                        onOssUploadListener.onUpLoadCompleted();
                        onOssUploadListener.onUpLoadFailure((Throwable) msg.obj);
                        break;
                }
            }
        };
        // Checked here because onUploadFile calls upLoad directly when a token is cached; with no
        // token the Handler gets UPLOAD_3 at once, so the listener still hears a failure and the
        // thread stops.
        if (ossTempToken == null) {
            Message message = new Message();
            message.what = UPLOAD_3;
            message.obj = new Throwable("ossTempToken is null");
            mHandle.sendMessage(message);
        } else {
            mHandle.sendEmptyMessage(UPLAOD_1);
        }
    }

    private void uploadFile(final Context context, final int model, final String fileName, final String filePath, final OnOssUploadListener onOssUploadListener, final Handler callback) {
        String objectKey;
        // The model code picks the folder and JDNetUtils.isDebug picks the test or live variant;
        // 2182 and 2183 share the run folder, and any code not listed goes to the log folder.
        // Example: model 2185 with isDebug false and fileName "a.dat" gives the key
        // "ofit_pro_data/bench/a.dat".
        if (model == 2181) {
            if (JDNetUtils.isDebug()) {
                objectKey = "ofit_test_user_avatar/";
            } else {
                objectKey = "ofit_user_avatar/";
            }
        } else if (model == 2179) {
            if (JDNetUtils.isDebug()) {
                objectKey = "ofit_pro_test_data/resistance/";
            } else {
                objectKey = "ofit_pro_data/resistance/";
            }
        } else if (model == 2182 || model == 2183) {
            if (JDNetUtils.isDebug()) {
                objectKey = "ofit_pro_test_data/run/";
            } else {
                objectKey = "ofit_pro_data/run/";
            }
        } else if (model == 2184) {
            if (JDNetUtils.isDebug()) {
                objectKey = "ofit_pro_test_data/planCourse/";
            } else {
                objectKey = "ofit_pro_data/planCourse/";
            }
        } else if (model == 2185) {
            if (JDNetUtils.isDebug()) {
                objectKey = "ofit_pro_test_data/bench/";
            } else {
                objectKey = "ofit_pro_data/bench/";
            }
        } else {
            objectKey = "app_log/getwell/android/";
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey + fileName, filePath);
        // Progress byte counts go straight from the SDK callback to the listener, not through the
        // Handler.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (onOssUploadListener != null) {
                    onOssUploadListener.onUpLoadProgress(currentSize, totalSize);
                }
            }

        });
        //上传文件
        final String finalObjectKey = objectKey;
        // A new client is built for each upload from the token cached at this moment.
        OSSClient oss = new OSSClient(context, endpoint, new OssJDCredentialProvider(ossTempToken), new ClientConfiguration());
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Message message = new Message();
                message.what = OssNetwork.UPLOAD_2;
                // The success payload is ost followed by the full object key, for example ost plus
                // "ofit_pro_data/bench/a.dat"; the listener receives it as the first argument of
                // onUpLoadSuccess.
                message.obj = ost + finalObjectKey + fileName;
                callback.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Message message = new Message();
                // Only a client error whose message contains "ENOENT" is reported with that text;
                // every other failure, including service errors, reaches the listener with the
                // other message.
                if (clientExcepion != null && clientExcepion.getMessage().contains("ENOENT")) {
                    message.obj = new Throwable("ENOENT");
                } else {
                    message.obj = new Throwable("ossTempToken is null");
                }
                message.what = OssNetwork.UPLOAD_3;
                callback.sendMessage(message);
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }

            }
        });
    }


    /**
     * Reuses the cached token when present and otherwise fetches one first; either way the result
     * reaches the listener asynchronously.
     */
    public void onUploadFile(Context context, final int model, final String fileName, final String filePath, final OnOssUploadListener onOssUploadListener) {
        if (ossTempToken == null) {//获取token
            getOssToken(context, model, fileName, filePath, onOssUploadListener);
        } else {
            upLoad(context, fileName, filePath, model, onOssUploadListener);
        }

    }
    /**
     * Every put uses this bucket; the endpoint and the public URL prefix ost come from JDNetUtils,
     * which is given default addresses.
     */
    String bucketName = "igetwell-media";
    String endpoint = JDNetUtils.getOssEndpoint("https://oss-cn-shenzhen.aliyuncs.com");
    String ost = JDNetUtils.getOssPublicUrl("http://igetwell-media.oss-cn-shenzhen.aliyuncs.com/");

}
