/*
 * Links this library's layouts, root tags, binding classes and BR variable names for the data
 * binding runtime. getDataBinder uses INTERNAL_LAYOUT_ID_LOOKUP to turn an R.layout id into a
 * local constant, checks the root's tag and then builds the matching binding class. getLayoutId
 * goes the other way, from a tag to a layout id, and convertBrIdToString names BR ids.
 * collectDependencies lists the base adapters mapper and the core library mapper, which cover
 * layouts this mapper does not.
 */
package com.wz.libs.views;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.wz.libs.databindings.WzImageSelectorActivityBindingImpl;
import com.wz.libs.databindings.WzItemPhotoDataViewBindingImpl;
import com.wz.libs.views.databinding.WzItemPhotoPreviewViewBindingImpl;
import com.wz.libs.views.databinding.WzPhotoPreviewActivityBindingImpl;
import com.wz.libs.views.databindings.WzItemPhotoDirectoryViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the wz views library: resolves the photo selector and preview layouts to their
 * binding classes, and lists the mappers of the libraries it builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * lookups below treat 0 as "not ours".
   */
  private static final int LAYOUT_WZIMAGESELECTORACTIVITY = 1;

  private static final int LAYOUT_WZITEMPHOTODATAVIEW = 2;

  private static final int LAYOUT_WZITEMPHOTODIRECTORYVIEW = 3;

  private static final int LAYOUT_WZITEMPHOTOPREVIEWVIEW = 4;

  private static final int LAYOUT_WZPHOTOPREVIEWACTIVITY = 5;

  /**
   * R.layout id to the constants above; 0 (absent) means "not a layout of this library".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_image_selector_activity, LAYOUT_WZIMAGESELECTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_item_photo_data_view, LAYOUT_WZITEMPHOTODATAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_item_photo_directory_view, LAYOUT_WZITEMPHOTODIRECTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_item_photo_preview_view, LAYOUT_WZITEMPHOTOPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_photo_preview_activity, LAYOUT_WZPHOTOPREVIEWACTIVITY);
  }

  /**
   * The binding for the root view of one of this library's layouts, or null for any other
   * layout. The root must carry the tag "layout/<name>_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this library maps to 0, which skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every root of these layouts carries a "layout/<name>_0" tag, so a root without a tag is
        // rejected outright instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WZIMAGESELECTORACTIVITY: {
          // A root whose tag names a different layout, for example
          // "layout/wz_item_photo_data_view_0" passed with the selector activity's id, throws
          // instead of falling through to null.
          if ("layout/wz_image_selector_activity_0".equals(tag)) {
            return new WzImageSelectorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_image_selector_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WZITEMPHOTODATAVIEW: {
          if ("layout/wz_item_photo_data_view_0".equals(tag)) {
            return new WzItemPhotoDataViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_item_photo_data_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WZITEMPHOTODIRECTORYVIEW: {
          if ("layout/wz_item_photo_directory_view_0".equals(tag)) {
            return new WzItemPhotoDirectoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_item_photo_directory_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WZITEMPHOTOPREVIEWVIEW: {
          if ("layout/wz_item_photo_preview_view_0".equals(tag)) {
            return new WzItemPhotoPreviewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_item_photo_preview_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WZPHOTOPREVIEWACTIVITY: {
          if ("layout/wz_photo_preview_activity_0".equals(tag)) {
            return new WzPhotoPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_photo_preview_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * None of this library's layouts is a merge layout, so there is no multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. Even a known layout ends in null, because no binding
      // here is built from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/wz_photo_preview_activity_0" gives R.layout.wz_photo_preview_activity,
    // and any unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that is not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New instances of both dependency mappers are created on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wz.libs.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The bindable variables of this library's layouts.
   */
  private static class InnerBrLookup {
    /**
     * Holds the 13 BR ids used by this library's layouts; BR._all is the id that stands for every
     * property at once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.photoDir, "photoDir");
      sKeys.put(BR.titleName, "titleName");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.layoutManager, "layoutManager");
      sKeys.put(BR.onListener, "onListener");
      sKeys.put(BR.curCount, "curCount");
      sKeys.put(BR.photo, "photo");
      sKeys.put(BR.position, "position");
      sKeys.put(BR.showPhotoDirectory, "showPhotoDirectory");
      sKeys.put(BR.maxCount, "maxCount");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.photoDirectory, "photoDirectory");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The exact inverse of the tag checks in getDataBinder, holding the same five tags and
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/wz_image_selector_activity_0", R.layout.wz_image_selector_activity);
      sKeys.put("layout/wz_item_photo_data_view_0", R.layout.wz_item_photo_data_view);
      sKeys.put("layout/wz_item_photo_directory_view_0", R.layout.wz_item_photo_directory_view);
      sKeys.put("layout/wz_item_photo_preview_view_0", R.layout.wz_item_photo_preview_view);
      sKeys.put("layout/wz_photo_preview_activity_0", R.layout.wz_photo_preview_activity);
    }
  }
}
