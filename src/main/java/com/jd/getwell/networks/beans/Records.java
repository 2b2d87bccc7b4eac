/*
 * Wraps one page of exercise records under pageData.
 */
package com.jd.getwell.networks.beans;

public class Records {
    public RecordsPageData pageData;
}
