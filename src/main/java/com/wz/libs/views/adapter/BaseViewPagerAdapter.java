/*
 * Shared base for fragment pagers that only passes the FragmentManager on to FragmentPagerAdapter.
 */
package com.wz.libs.views.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base for pagers of fragments; subclasses supply getItem and getCount (and getPageTitle for tab
 * titles). Pages stay in the FragmentManager once created.
 */
public abstract class BaseViewPagerAdapter extends FragmentPagerAdapter {

    public BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
