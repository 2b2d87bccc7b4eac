/*
 * Holds one page of RecordBean items together with counters for total pages, total items and the
 * current page.
 */
package com.jd.getwell.networks.beans;

import java.util.ArrayList;

public class RecordsPageData {
    public ArrayList<RecordBean> items;
    public int totalPages;
    public int totalItems;
    public int currentSize;
    public int pageSize;
    public int currentPage;
}
