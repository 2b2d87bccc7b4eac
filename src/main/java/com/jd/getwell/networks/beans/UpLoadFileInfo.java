/*
 * Plain holder with no checks: both fields start null and stay so until set, and nothing here ties
 * the stored name to the file at the path.
 */
package com.jd.getwell.networks.beans;

/**
 * One file to upload: the name it is stored under and its absolute path on the device.
 */
public class UpLoadFileInfo {
    private String fileName;
    private String originalFilePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }
}
