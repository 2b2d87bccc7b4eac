/*
 * Download callbacks: progress given as current against max, then either success or error.
 */
package tech.quatabex.blackhawk.ui.view;

public interface IFileDownload
{
    void onProgress(int progress, int max);

    void onDownloadSuccess();

    void onDownloadError();
}
