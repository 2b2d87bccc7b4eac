/*
 * Holds a temporary credential set: security token, access key id, key secret and expiration
 * string.
 */
package com.jd.getwell.networks.beans;

public class OssTempToken {
    public String securityToken;
    public String accessKeySecret;
    public String accessKeyId;
    public String expiration;

    @Override
    public String toString() {
        // Builds a debug string from all four fields, the key secret and token included.
        return "OssTempToken{" +
                "securityToken='" + securityToken + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", expiration='" + expiration + '\'' +
                '}';
    }
}
