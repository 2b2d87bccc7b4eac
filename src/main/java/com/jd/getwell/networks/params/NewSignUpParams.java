package com.jd.getwell.networks.params;

/**
 * Inherits username, credential and toJDAccount from LoginParams and adds an email field.
 */
public class NewSignUpParams extends LoginParams {
    public String email;
}
