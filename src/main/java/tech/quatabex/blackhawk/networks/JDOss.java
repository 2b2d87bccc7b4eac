/*
 * Uploads files to object storage through the OssNetClient base class. Each upload first fetches a
 * temporary storage token with an enqueued call on the shared JDNet client. When a usable token
 * arrives, the inherited uploadFile runs on a newly started thread with the caller's listener; an
 * empty response or failed request is reported to the listener instead. uploadTrainingFiles chains
 * two such uploads, sending the muscle-oxygen file only after the raw file succeeds.
 */
package tech.quatabex.blackhawk.networks;

import android.content.Context;

import com.jd.getwell.networks.OssNetClient;
import com.jd.getwell.networks.OssType;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.OssTempToken;
import com.jd.getwell.networks.listeners.OnOssUploadListener;
import com.jd.getwell.utils.LogUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Oss 上传文件的方法
 */
public class JDOss extends OssNetClient {

    public JDOss(Context context) {
        super(context);
    }

    /**
     * 获取Oss存储的Token
     * @param callback  Call back
     */
    void getOssTempToken(Callback callback) {
        // enqueue returns at once; the result reaches the given callback later, and the raw
        // Callback type lets each caller declare its own response type.
        JDNet.getDefaultJDNetClient().createApi().getOssTempToken().enqueue(callback);
    }

    /**
     * 上传肌力原始数据
     * @param file 原始数据的file
     * @param listener 回调监听
     */
    public void uploadMuscleFile(final File file, final OnOssUploadListener listener) {
        // that gives the thread started inside the anonymous callback a handle to this JDOss.
        final JDOss that = this;
        this.getOssTempToken(new Callback<JDCallbackBean<OssTempToken>>() {
            @Override
            public void onResponse(Call<JDCallbackBean<OssTempToken>> call, final Response<JDCallbackBean<OssTempToken>> response) {
                    // A missing body reports onUpLoadCompleted and then onUpLoadFailure, in that
                    // order, and starts no upload.
                    if (response.body() == null) {
                        if (listener != null) {
                            listener.onUpLoadCompleted();
                        }

                        if (listener != null) {
                            listener.onUpLoadFailure(new Throwable("response.body() is null!"));
                        }
                        return;
                    }

                // A body without a token payload is handled the same way, with its own message.
                if (response.body().body == null) {
                    if (listener != null) {
                        listener.onUpLoadCompleted();
                    }

                    if (listener != null) {
                        listener.onUpLoadFailure(new Throwable("response.body().body is null!"));
                    }
                    return;
                }

                // uploadFile runs on its own thread, reading the token from the final response,
                // with type MUSCLE.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        that.uploadFile(response.body().body, OssType.MUSCLE, file, listener);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<JDCallbackBean<OssTempToken>> call, Throwable throwable) {
                // A failed token request also reports completed before failed, each step skipped
                // when the listener is null.
                LogUtils.e(" get oss token onFailure ");

                if (listener != null) {
                    listener.onUpLoadCompleted();
                }

                if (listener != null) {
                    listener.onUpLoadFailure(throwable);
                }
            }
        });
    }

    /**
     * 上传心肺原始数据
     * @param file 原始数据的file
     * @param listener 回调监听
     */
    public void uploadAerobicFile(final File file, final OnOssUploadListener listener) {
        // Same flow as uploadMuscleFile, except that both empty-body cases share one check and
        // message and the file goes up as AEROBIC.
        final JDOss that = this;
        this.getOssTempToken(new Callback<JDCallbackBean<OssTempToken>>() {
            @Override
            public void onResponse(Call<JDCallbackBean<OssTempToken>> call, final Response<JDCallbackBean<OssTempToken>> response) {
                // An empty response is reported to the listener before any worker thread starts.
                if (response.body() == null || response.body().body == null) {
                    if (listener != null) {
                        listener.onUpLoadCompleted();
                        listener.onUpLoadFailure(new Throwable("response body is null!"));
                    }
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        that.uploadFile(response.body().body, OssType.AEROBIC, file, listener);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<JDCallbackBean<OssTempToken>> call, Throwable throwable) {
                // Completed comes before failed here as well.
                LogUtils.e(" get oss token onFailure ");

                if (listener != null) {
                    listener.onUpLoadCompleted();
                }

                if (listener != null) {
                    listener.onUpLoadFailure(throwable);
                }
            }
        });
    }

    /**
     * 上传训练原始数据文件
     * @param trainingType 训练的类型
     * @param smo2File 肌氧数据文件
     * @param rawFile 原始数据的文件
     * @param listener 上传的回调监听
     */
    public void uploadTrainingFiles(final int trainingType, final File smo2File, final File rawFile, final OnOssUploadListener listener) {
        // The raw file is checked first, so with both missing only its error is reported. Neither
        // check sends onUpLoadCompleted, and listener is called here without a null test, so it
        // must be non-null.
        if (rawFile == null || !rawFile.exists()) {
            LogUtils.e(" 原始数据文件不存在 ");
            listener.onUpLoadFailure(new Throwable("原始数据文件不存在"));
            return;
        }

        if (smo2File == null || !smo2File.exists()) {
            LogUtils.e(" 数据文件不存在 ");
            listener.onUpLoadFailure(new Throwable("肌氧数据文件不存在"));
            return;
        }

        // 默认为心肺类型，3001 为肌力训练
        OssType type = OssType.AEROBIC;
        if (trainingType == 3001) {
            type = OssType.MUSCLE;
        }
        // The final copy lets the wrapper below reuse the same type for the second file; for
        // example, trainingType 3001 sends both files as MUSCLE and any other value sends both as
        // AEROBIC.
        final OssType ossType = type;
        // The wrapper passes progress, completion and failure of the raw upload straight through
        // and intercepts only its success.
        this.uploadTrainingFile(type, rawFile, new OnOssUploadListener() {
            @Override
            public void onUpLoadProgress(long currentSize, long totalSize) {
                if (listener != null) {
                    listener.onUpLoadProgress(currentSize, totalSize);
                }
            }

            @Override
            public void onUpLoadCompleted() {
                if (listener != null) {
                    listener.onUpLoadCompleted();
                }
            }

            @Override
            public void onUpLoadFailure(Throwable e) {
                if (listener != null) {
                    listener.onUpLoadFailure(e);
                }
            }

            // The raw file's url and key are dropped. The second upload gets the caller's listener
            // directly, so any onUpLoadSuccess the caller sees comes from the muscle-oxygen file.
            @Override
            public void onUpLoadSuccess(String url, String objectKey) {
                uploadTrainingFile(ossType, smo2File, listener);
            }
        });
    }

    /**
     * 上传训练数据文件
     * @param ossType Oss 类型
     * @param file  数据文件
     * @param listener  上传的回调监听
     */
    void uploadTrainingFile(final OssType ossType, final File file, final OnOssUploadListener listener) {
        final JDOss that = this;
        this.getOssTempToken(new Callback<JDCallbackBean<OssTempToken>>() {
            @Override
            public void onResponse(Call<JDCallbackBean<OssTempToken>> call, final Response<JDCallbackBean<OssTempToken>> response) {
                // Unlike the other uploads, token problems here report only onUpLoadFailure, with
                // no onUpLoadCompleted before it.
                if (response.body() == null || response.body().body == null) {
                    if (listener != null) {
                        listener.onUpLoadFailure(new Throwable("response body is null!"));
                    }
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The type comes from the caller rather than being fixed, so
                        // uploadTrainingFiles can choose it per training.
                        that.uploadFile(response.body().body, ossType, file, listener);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<JDCallbackBean<OssTempToken>> call, Throwable throwable) {
                LogUtils.e(" get oss token onFailure ");

                if (listener != null) {
                    listener.onUpLoadFailure(throwable);
                }
            }
        });
    }

    /**
     * 上传头像
     * @param fileName 文件名
     * @param filePath 文件路径
     * @param listener  上传的回调监听
     */
    public void onUploadAvatar(final String fileName, final String filePath, final OnOssUploadListener listener) {
        // Sends a file by name and path rather than a File object, as AVATAR, through the
        // uploadFile overload that takes both strings.
        final JDOss that = this;
        this.getOssTempToken(new Callback<JDCallbackBean<OssTempToken>>() {
            @Override
            public void onResponse(Call<JDCallbackBean<OssTempToken>> call, final Response<JDCallbackBean<OssTempToken>> response) {
                // Empty responses report completed then failed, like the muscle and aerobic
                // uploads.
                if (response.body() == null || response.body().body == null) {
                    if (listener != null) {
                        listener.onUpLoadCompleted();
                        listener.onUpLoadFailure(new Throwable("response body is null!"));
                    }
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        that.uploadFile(response.body().body, OssType.AVATAR, fileName, filePath, listener);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<JDCallbackBean<OssTempToken>> call, Throwable throwable) {
                LogUtils.e(" get oss token onFailure ");

                // Failures of the token request follow the same completed-then-failed order.
                if (listener != null) {
                    listener.onUpLoadCompleted();
                }

                if (listener != null) {
                    listener.onUpLoadFailure(throwable);
                }
            }
        });
    }

}
