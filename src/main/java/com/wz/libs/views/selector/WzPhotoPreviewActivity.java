/*
 * Shows a horizontal list of the photos handed over by WzPhotoSelector.openPhotoPreviewActivity,
 * together with their count and the allowed maximum. The intent is decoded in onAfterViews. Both
 * buttons close the screen through onBackPressed, and nothing is sent back.
 */
package com.wz.libs.views.selector;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wz.libs.core.WzDataBindingActivity;
import com.wz.libs.core.annotations.After;
import com.wz.libs.core.utils.WzLog;
import com.wz.libs.views.R;
import com.wz.libs.views.databinding.WzPhotoPreviewActivityBinding;
import com.wz.libs.views.selector.adapter.WzPhotoPreviewAdapter;
import com.wz.libs.views.selector.listeners.OnWzPhotoPreviewListener;

public class WzPhotoPreviewActivity extends WzDataBindingActivity<WzPhotoPreviewActivityBinding> implements OnWzPhotoPreviewListener {

    WzPhotoPreviewAdapter mAdapter;
    WzPhotoPreivewConfig mData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.wz_photo_preview_activity;
    }

    @After
    public void onAfterViews() {
        getViewDataBinding().setTitleName(getTitle().toString());
        mData = WzPhotoSelector.getWzPreivewData(getIntent());
        // getWzPreivewData never returns null, but the photo list is null when the intent lacks
        // that extra; the screen then logs an error and binds nothing else.
        if (mData == null || mData.mPhotoInfos == null) {
            WzLog.e("WzPhotoPreviewActivity 没有选择图片.....");
            return;
        }

        // 设置横向滚动条
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // 初始化 Adapter;
        mAdapter = new WzPhotoPreviewAdapter();
        mAdapter.setDatas(mData.mPhotoInfos);

        // The current count is just the list size, since every previewed photo is already
        // selected.
        getViewDataBinding().setCurCount(mData.mPhotoInfos.size());
        getViewDataBinding().setMaxCount(mData.maxCount);
        getViewDataBinding().setAdapter(mAdapter);
        getViewDataBinding().setLayoutManager(manager);
        getViewDataBinding().setOnListener(this);
    }

    @Override
    public void onBackClicked(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCallbackClicked(View view) {
        super.onBackPressed();
    }
}
