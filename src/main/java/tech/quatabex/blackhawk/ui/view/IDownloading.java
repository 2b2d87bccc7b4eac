/*
 * One callback, hasDownloadTasks, with no arguments and no return value.
 */
package tech.quatabex.blackhawk.ui.view;

public interface IDownloading
{
    void hasDownloadTasks();
}
