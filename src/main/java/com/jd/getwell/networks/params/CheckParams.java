/*
 * Pairs a username with a registerType; the only constructor requires both values.
 */
package com.jd.getwell.networks.params;

public class CheckParams {
    public String username;
    public int registerType;

    public CheckParams(String username, int registerType) {
        this.username = username;
        this.registerType = registerType;
    }
}
