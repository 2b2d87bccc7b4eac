/*
 * Generic response wrapper: a status code, message and success flag around a typed body.
 */
package com.jd.getwell.networks.beans;

public class JDCallbackBean<T> {
    public int code;
    public String message;
    public boolean success;
    public T body;
}
