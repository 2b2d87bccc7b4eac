/*
 * Carries the old and the new password together; the no-argument constructor leaves both null for
 * field-by-field filling.
 */
package com.jd.getwell.networks.params;

public class ChangePasswordParams {
    public String oldPassword;
    public String password;

    public ChangePasswordParams() {
    }

    public ChangePasswordParams(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }
}
