/*
 * Uploads one file through OssNetwork and reports only success or failure. setData stores the
 * context, name, path and listener on the single shared instance. run then starts the upload with
 * this object as the callback, so setData must come before each run.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.jd.getwell.networks.listeners.OnOssUploadListener;

import tech.quatabex.blackhawk.networks.OssNetwork;

public class UploadFileUtils implements Runnable, OnOssUploadListener {

    private Context mCtx;
    private String fileName, filePath;
    private UploadListener uploadListener;

    private static UploadFileUtils util;

    private UploadFileUtils(){
    }

    public static UploadFileUtils instance(){
        if (util == null){
            synchronized (UploadFileUtils.class){
                if (util == null){
                    util = new UploadFileUtils();
                }
            }
        }
        return util;
    }

    /**
     * A later call replaces these fields on the shared instance, and callbacks read uploadListener
     * at the time they fire, so an upload still in progress reports to the newest listener.
     */
    public void setData(Context ctx, String fileName, String filePath, UploadListener listener){
        this.mCtx = ctx;
        this.fileName = fileName;
        this.filePath = filePath;
        this.uploadListener = listener;
    }

    @Override
    public void run() {
        startUpload();
    }

    private void startUpload(){
        OssNetwork.getOssNetwork().onUploadFile(mCtx, 0, fileName, filePath, this);
    }

    @Override
    public void onUpLoadSuccess(String url, String fileName) {
        if (uploadListener != null){
            uploadListener.onSuccess();
        }
    }

    /**
     * Completion and progress are ignored; only success and failure reach the listener.
     */
    @Override
    public void onUpLoadCompleted() {

    }

    @Override
    public void onUpLoadProgress(long progress, long total) {

    }

    @Override
    public void onUpLoadFailure(Throwable e) {
        if (uploadListener != null){
            uploadListener.onError();
        }
    }

    public interface UploadListener{
        void onSuccess();
        void onError();
    }
}
