package com.jd.getwell.networks.params;

/**
 * Request fields for a login by registerType, with a username and a credential.
 */
public class OauthLoginParams {
    public String username;
    public int registerType;
    public String credential;

    /**
     * Lists all three fields in their declaration order, with the strings in quotes.
     */
    @Override
    public String toString() {
        return "OauthLoginParams{" +
                "username='" + username + '\'' +
                ", registerType=" + registerType +
                ", credential='" + credential + '\'' +
                '}';
    }
}
