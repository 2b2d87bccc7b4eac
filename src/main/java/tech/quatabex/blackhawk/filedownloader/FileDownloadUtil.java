/*
 * Downloads a batch of URLs to local files named by the MD5 of each URL, through one shared
 * instance that accepts one batch at a time. init must run first to set up the downloader and to
 * keep the context used for toasts. startDownload builds one task per URL and resets three
 * counters. The listener from createListener raises the success or error counter on each task
 * callback. Once the two counts add up to the total, it clears isDownloading and reports to the
 * IFileDownload callback set through setiFileDownload.
 */
package tech.quatabex.blackhawk.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.core.utils.ToastUtils;
import com.wz.libs.core.utils.WzLog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.ui.view.IDownloading;
import tech.quatabex.blackhawk.ui.view.IFileDownload;

public class FileDownloadUtil {

    private static Context mContext;
    private static FileDownloadUtil util;
    /**
     * Counters for the current batch. They are reset in startDownload and raised only by the
     * listener callbacks.
     */
    private int totalDownloadTasks = 0;
    private int successDownloadTasks = 0;
    private int errorDownloadTasks = 0;

    private FileDownloadListener downloadListener;
    private ArrayList<BaseDownloadTask> tasks;
    private IFileDownload iFileDownload;

    /**
     * Set from startDownload until the last task reports, or until pause or cancel is called.
     * While it is set, new batches and callback changes are refused.
     */
    private boolean isDownloading = false;

    private FileDownloadUtil() {
        tasks = new ArrayList<>();
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static FileDownloadUtil instance() {
        if (util == null) {
            synchronized (FileDownloadUtil.class) {
                if (util == null) {
                    util = new FileDownloadUtil();
                }
            }
        }
        return util;
    }

    /**
     * 保存context并初始化FileDownloader
     */
    public static void init(Context context) {
        mContext = context;
        FileDownloader.setup(mContext);
    }

    public void setiFileDownload(IFileDownload iFileDownload) {
        // Ignored during a batch, so the callback that receives a batch's results is the one set
        // before that batch started.
        if (!isDownloading)
            this.iFileDownload = iFileDownload;
    }

    /**
     * 下载文件列表，isOrder为true时按顺序下载，否则同时下载；已有任务在下载时不再开始
     */
    public void startDownload(List<String> downloadUrls, boolean isOrder, IDownloading iDownloading) {
        // A null or empty list returns quietly, with no toast and no callback.
        if (downloadUrls == null || downloadUrls.size() == 0)
            return;
        if (this.isDownloading) {
            ToastUtils.showToaskMsg(mContext, "当前已有任务在下载，请稍后");
            if (iDownloading != null)
                iDownloading.hasDownloadTasks();
            return;
        }
        this.isDownloading = true;
        // Tasks from an earlier batch are dropped here, so pause and cancel reach only the latest
        // batch.
        tasks.clear();

        downloadListener = createListener();
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);

        for (int i = 0; i < downloadUrls.size(); i++) {
            // Each task is tagged with its 1-based position and saved to the path from
            // getLocalVideoUrl. For example, the third URL gets tag 3.
            tasks.add(FileDownloader.getImpl().create(downloadUrls.get(i)).setTag(i + 1).setPath(getLocalVideoUrl(downloadUrls.get(i))));
        }

        totalDownloadTasks = tasks.size();
        successDownloadTasks = 0;
        errorDownloadTasks = 0;

        // A failed task is retried once before error is called for it.
        queueSet.setAutoRetryTimes(1);//设置重试次数

        if (isOrder){
            queueSet.downloadSequentially(tasks);
        } else {
            queueSet.downloadTogether(tasks);
        }
        queueSet.start();
    }

    public void pauseDownLoad() {
        // isDownloading is cleared at once, without waiting for callbacks. A new batch can
        // therefore start while the paused tasks stay in the list until the next startDownload
        // clears it.
        if (tasks != null && tasks.size() > 0) {
            for (BaseDownloadTask task : tasks) {
                task.pause();
            }
        }
        isDownloading = false;
    }

    public void cancelDownLoad() {
        if (tasks != null && tasks.size() > 0) {
            for (BaseDownloadTask task : tasks) {
                task.cancel();
            }
        }
        isDownloading = false;
    }

    private FileDownloadListener createListener() {
        return new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                WzLog.i("download-----pending---");
                // Reports progress as finished tasks out of the total, for example 2 of 5 when the
                // third task becomes pending. Byte counts are not passed on.
                if (iFileDownload != null)
                    iFileDownload.onProgress(successDownloadTasks, totalDownloadTasks);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                WzLog.i("download-----progress---");
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                WzLog.i("download-----completed---"+successDownloadTasks);
                successDownloadTasks++;
                if (iFileDownload == null) {
                    if ((successDownloadTasks + errorDownloadTasks) >= totalDownloadTasks)
                        isDownloading = false;
                    return;
                }

                // Take three tasks where one failed. The batch ends on the third callback, since 2
                // successes plus 1 error reaches 3, and onDownloadError is reported instead of
                // success.
                if ((successDownloadTasks + errorDownloadTasks) >= totalDownloadTasks) {
                    if (errorDownloadTasks > 0) {
                        isDownloading = false;
                        iFileDownload.onDownloadError();
                    } else {
                        isDownloading = false;
                        iFileDownload.onDownloadSuccess();
                    }
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                WzLog.i("download-----error---"+successDownloadTasks);
                errorDownloadTasks++;
                if ((errorDownloadTasks + successDownloadTasks) >= totalDownloadTasks) {
                    // With no listener, the batch still ends so later startDownload calls are
                    // accepted.
                    isDownloading = false;
                    if (iFileDownload == null)
                        return;
                    iFileDownload.onDownloadError();
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
    }

    private String computeMD5(String downloadUrl) {
        try {
            // A missing MD5 algorithm is rethrown as an unchecked IllegalStateException.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash is taken over those bytes of
            // the URL.
            byte[] bytes = digest.digest(downloadUrl.getBytes());
            String md5 = bytesToHexString(bytes);
            return md5;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (byte b : bytes) {
            // Formatting a byte with %02x gives two lowercase hex digits even for negative values,
            // for example -1 gives ff. A 16-byte MD5 therefore always becomes 32 characters.
            buffer.append(String.format("%02x", b));
        }
        return buffer.toString();
    }

    public String getLocalVideoUrl(String videoUrl) {
        String[] strings = videoUrl.split("\\.");
        String subfix = "";
        if (strings.length > 0) {
            String end = strings[strings.length - 1];
            subfix = "." + end;
        }
        if (StringUtils.isEmpty(subfix))
            subfix = ".mp4";
        // Because the file name is the URL's hash, the same URL always maps to the same file in
        // the video folder under the downloader's default root path.
        String path = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "video" + File.separator + computeMD5(videoUrl) + subfix;
        return path;
    }
}
