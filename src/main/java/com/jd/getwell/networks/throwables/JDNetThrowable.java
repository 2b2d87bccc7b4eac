package com.jd.getwell.networks.throwables;

/**
 * A network error type that extends Throwable directly, not Exception, so a catch of Exception
 * will not take it. JDNetCallback.getJDMessage shows the message to the user only for this type.
 */
public class JDNetThrowable extends Throwable {
    public JDNetThrowable() {
    }

    public JDNetThrowable(String message) {
        super(message);
    }

    public JDNetThrowable(String message, Throwable cause) {
        super(message, cause);
    }

    public JDNetThrowable(Throwable cause) {
        super(cause);
    }

    public JDNetThrowable(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
