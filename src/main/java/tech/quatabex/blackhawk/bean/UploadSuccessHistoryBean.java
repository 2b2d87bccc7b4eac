/*
 * An event object whose state and isSuccess are fixed in the constructor; subscribers read state
 * through getState.
 */
package tech.quatabex.blackhawk.bean;

/**
 * EventBus event for the upload of stored (history) records: state 1 start, 2 error, 3 success.
 */
public class UploadSuccessHistoryBean {
    private int state;
    private boolean isSuccess;

    public UploadSuccessHistoryBean(int state, boolean isSuccess) {
        this.state = state;
        this.isSuccess = isSuccess;
    }

    public int getState() {
        return state;
    }
}
