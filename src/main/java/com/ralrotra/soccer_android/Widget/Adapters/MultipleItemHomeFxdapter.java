/*
 * Binds two row layouts from FxDiyBean's numbered T fields, picking the layout by item type as
 * registered in the constructor. Each bind loads the ding.otf font from assets and applies it to
 * the large value views, then fills text through chained setText calls. Type 1 fills two side
 * names and three centre texts; type 2 fills a title, a tag and two value pairs. Both types show
 * center_vs only when T4 is not the empty string.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrotra.soccer_android.Models.FxDiyBean;
import com.ralrotra.soccer_android.R;

import java.util.List;

public class MultipleItemHomeFxdapter extends BaseMultiItemQuickAdapter<FxDiyBean, BaseViewHolder> {

    public MultipleItemHomeFxdapter(List<FxDiyBean> data) {
        super(data);
        addItemType(1, R.layout.multi_home_fx_one);
        addItemType(2, R.layout.multi_home_fx_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, FxDiyBean item) {

        // The font is created from assets on every bind and shared by both branches. The path must
        // exist under assets, or createFromAsset fails.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/ding.otf");
        switch (helper.getItemViewType()) {
            case 1:
                TextView centerVs = helper.getView(R.id.home_fx_one_center_grey);
                centerVs.setTypeface(typeface);
                // In both layouts T2 and T4 go to the side names; T1 and T3 are not read in this
                // method.
                helper.setText(R.id.left_name, item.getT2())
                        .setText(R.id.right_name, item.getT4())
                        .setText(R.id.home_fx_one_center_al, item.getT5())
                        .setText(R.id.home_fx_one_left_name, item.getT6())
                        .setText(R.id.home_fx_one_center_grey, item.getT7())
                        .setText(R.id.home_fx_one_right_name, item.getT8());
                // An empty T4 removes center_vs from the layout. A null T4 does not equal the
                // empty string, so center_vs is still shown.
                if ("".equals(item.getT4())) {
                    helper.setGone(R.id.center_vs, false);
                } else {
                    helper.setGone(R.id.center_vs, true);
                }
                break;

            case 2:
                TextView bottomLeft = helper.getView(R.id.bottom_left_value);
                bottomLeft.setTypeface(typeface);
                TextView bottomRight = helper.getView(R.id.bottom_right_value);
                bottomRight.setTypeface(typeface);
                // T5 to T10 fill the title, the tag and then each value followed by its jj text,
                // left before right.
                helper.setText(R.id.left_name, item.getT2())
                        .setText(R.id.right_name, item.getT4())
                        .setText(R.id.bottom_title, item.getT5())
                        .setText(R.id.right_tag, item.getT6())
                        .setText(R.id.bottom_left_value, item.getT7())
                        .setText(R.id.bottom_left_jj, item.getT8())
                        .setText(R.id.bottom_right_value, item.getT9())
                        .setText(R.id.bottom_right_jj, item.getT10());
                if ("".equals(item.getT4())) {
                    helper.setGone(R.id.center_vs, false);
                } else {
                    helper.setGone(R.id.center_vs, true);
                }
                break;

            default:
                break;
        }
    }

}
