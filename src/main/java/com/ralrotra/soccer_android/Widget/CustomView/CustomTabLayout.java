/*
 * A TabLayout that, after each measure pass, sets the private mTabMinWidth field by reflection.
 * This makes each tab's minimum width the layout's width divided equally among the tabs.
 */
package com.ralrotra.soccer_android.Widget.CustomView;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //反射获取成员变量mTabMinWidth
        try {
            // With no tabs the width would be divided by zero, so the step is skipped.
            if (getTabCount() == 0) return;
            Field field = TabLayout.class.getDeclaredField("mTabMinWidth");
            field.setAccessible(true);
            //将该成员变量设置为每个Tab的平均宽度
            field.set(this, (int) ((float) getMeasuredWidth() / getTabCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
