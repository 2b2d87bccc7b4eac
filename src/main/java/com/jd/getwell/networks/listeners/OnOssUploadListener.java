package com.jd.getwell.networks.listeners;

/**
 * Callback set for an OSS upload: progress as sent out of total, completion, success with bucket
 * and object key, or failure.
 */
public interface OnOssUploadListener {
    void onUpLoadProgress(long sent, long total);

    void onUpLoadCompleted();

    void onUpLoadSuccess(String bucket, String objectKey);

    void onUpLoadFailure(Throwable throwable);
}
