/*
 * Holds one public learnerId field and relies on the default constructor.
 */
package com.jd.getwell.networks.params;

public class BindUserParams {
    public String learnerId;
}
