/*
 * Holds the body code that JDNetCallback, together with the success flag, treats as success.
 */
package com.jd.getwell.networks.utils;

public class JDNetCodes {

    public static final Integer SUCCESS = 200;
}
