/*
 * Reports the outcome of one upload as a uuid, a report name and a success flag. The constructor
 * sets all three, and each can later be replaced through its setter.
 */
package tech.quatabex.blackhawk.bean;

public class UploadSuccessBean {
    private String uuid;
    private String reportName;
    private boolean isSuccess;

    public UploadSuccessBean(String uuid, String reportName, boolean isSuccess) {
        this.uuid = uuid;
        this.reportName = reportName;
        this.isSuccess = isSuccess;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The accessor pair for the isSuccess field is named isSuccess and setSuccess.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }
}
