/*
 * Provides tab indicator layout helpers and a lookup of report title strings. Both setIndicator
 * overloads post setIndicatorPost to the TabLayout so it runs after layout. That method reaches
 * each tab's private text view by reflection, sizes the tab to the text's width and moves the
 * spacing into margins. getRunningDetailsTitleNameId maps a record type and model to a string
 * resource.
 */
package tech.quatabex.blackhawk.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wz.libs.core.utils.SystemUtils;

import java.lang.reflect.Field;

import tech.quatabex.blackhawk.R;

public class Utils {

    public static void setIndicatorPost(TabLayout tabs, int leftDip, int rightDip,int topDip,int bottomDip){
        try {
            // The TabLayout's first child is taken as the strip that holds one view per tab.
            LinearLayout ll_tab = (LinearLayout) tabs.getChildAt(0);

            int left = SystemUtils.dip2px(tabs.getContext(), leftDip);
            int right = SystemUtils.dip2px(tabs.getContext(), rightDip);
            int top = SystemUtils.dip2px(tabs.getContext(), topDip);
            int bottom = SystemUtils.dip2px(tabs.getContext(), bottomDip);

            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);

                // If the private field is missing, the NoSuchFieldException ends the loop, and
                // tabs already processed keep their new layout.
                Field mTextView = child.getClass().getDeclaredField("mTextView");
                mTextView.setAccessible(true);

                TextView mTextViewView = (TextView) mTextView.get(child);
                child.setPadding(0, 0, 0, 0);

                int width = mTextViewView.getWidth();
                // Before layout the width is 0, so the text is measured with an unspecified size
                // to get its natural width.
                if (width == 0) {
                    mTextViewView.measure(0, 0);
                    width = mTextViewView.getMeasuredWidth();
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();

                //把间距与下划线的长度分离开
                params.width = width;
                // Only positive values produce a margin; zero or negative input leaves that side
                // at 0.
                params.topMargin = topDip > 0 ? top : 0;
                params.leftMargin = leftDip > 0 ? left : 0;
                params.rightMargin = rightDip > 0 ? right : 0;
                params.bottomMargin = bottomDip > 0 ? bottom : 0;

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setIndicator(final TabLayout tabs, final int dip){
        if (tabs == null){
            return;
        }
        // Posting defers the work until the tabs have been laid out and their widths are known.
        tabs.post(() -> setIndicatorPost(tabs, dip, dip, dip, dip));
    }

    /**
     * 设置各个标签的左、右、上、下边距
     */
    public static void setIndicator(final TabLayout tabs, final int leftDip, int rightDip,
                                    int topDip, int bottomDip){
        if (tabs == null){
            return;
        }
        tabs.post(() -> setIndicatorPost(tabs, leftDip, rightDip, topDip, bottomDip));
    }

    public static int getRunningDetailsTitleNameId(int type, int model) {

        int nameId = R.string.report_type_10;
        // For example, type 2001 with model 2 gives report_type_3 and any other model gives
        // report_type_4; 4001 and 4002 keep report_type_10, and unknown types fall back to
        // resistance.
        switch (type) {

            case 2001:
                nameId = model == 2 ? R.string.report_type_3 : R.string.report_type_4;
                break;
            case 3001:
                nameId = R.string.resistance;
                break;
            case 2003:
                nameId = R.string.report_type_5;
                break;
            case 2004:
                nameId = R.string.report_type_6;
                break;
            case 2005:
                nameId = R.string.report_type_7;
                break;
            case 2006:
                nameId = R.string.report_type_8;
                break;
            case 2007:
                nameId = R.string.report_type_9;
                break;
            case 4001:
            case 4002:
                break;
            default:
                nameId = R.string.resistance;
                break;
        }
        return nameId;
    }

}
