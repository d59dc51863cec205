/*
 * Binds a mixed list of TypeThreeBean items into RecyclerView rows through
 * BaseMultiItemQuickAdapter, choosing a layout for each item type 1, 2 or 5. The constructor's
 * type argument decides the layouts. In detail mode all three types share the multi_item_new row;
 * otherwise type 2 gets a video row and type 5 a three-photo row. convert then switches on the
 * holder's view type and repeats the same detail test. It fills that layout with images, time,
 * counters, pin badge and title, and registers child click ids for the library's child-click
 * handling.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrotra.soccer_android.Models.TypeThreeBean;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.GlideRoundTransform;
import com.ralrotra.soccer_android.Utils.MyImageSpan;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<TypeThreeBean, BaseViewHolder> {
    /**
     * Display mode given at construction. Only the exact value detail changes layouts and binding;
     * any other value, null included, takes the non-detail branch.
     */
    String type;

    public MultipleItemQuickAdapter(List<TypeThreeBean> data, String type) {
        super(data);
        // Type 1 always uses multi_item_new, and every layout registered here must contain the
        // view ids that the matching case in convert looks up.
        addItemType(1, R.layout.multi_item_new);
        // The literal is compared first, so a null type selects the else branch instead of
        // throwing.
        if ("detail".equals(type)) {
            addItemType(2, R.layout.multi_item_new);
            addItemType(5, R.layout.multi_item_new);
        } else {
            addItemType(2, R.layout.multi_item_video);
            addItemType(5, R.layout.multi_item_more_photo);
        }
        // Kept because convert must repeat the same detail test to know which layout each holder
        // was inflated from.
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeThreeBean item) {
        // Switches on the view type the holder was created with, which is one of the three types
        // registered in the constructor.
        switch (helper.getItemViewType()) {
            case 1:
                // Loads the cover image with a GlideRoundTransform of 3 into the zximg view.
                Glide.with(mContext).load(item.getCover_img_url()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.zximg));
                // Counts become text by appending an empty string, so a view count of 12 shows as
                // 12. The play icon is hidden for type 1, and mzxrl is registered as a clickable
                // child.
                helper.setText(R.id.zxtime, DateUtil.rcmdTime(item.getCreate_time())).setText(R.id.zxlook, item.getView_count() + "").setText(R.id.zxrecoom, item.getComment_count() + "")
                        .setGone(R.id.video_play_icon, false).addOnClickListener(R.id.mzxrl);
                // Both branches set the badge because holders are recycled; a row last bound to a
                // pinned item would otherwise keep its badge.
                if (item.isIs_top()) {
                    helper.setGone(R.id.top, true);
                } else {
                    helper.setGone(R.id.top, false);
                }
                // Only titles whose hot category name equals 深度 get the tag_shendu image, and the
                // literal-first comparison tolerates a null category name.
                if ("深度".equals(item.getCategory_hot_name())) {
                    // Concatenating with an empty string turns a null title into the text null
                    // instead of passing null to SpannableString.
                    String str = "" + item.getTitle();
                    SpannableString ss = new SpannableString(str);
                    MyImageSpan span = new MyImageSpan(mContext, R.mipmap.tag_shendu);
                    // The span covers only the first character, with an inclusive start and an
                    // exclusive end.
                    ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.zxtitle, ss);
                } else {
                    helper.setText(R.id.zxtitle, item.getTitle());
                }
                break;
            case 2:
                // In detail mode type 2 was inflated with multi_item_new, so it is bound like type
                // 1 except that the play icon is shown.
                if ("detail".equals(type)) {
                    Glide.with(mContext).load(item.getCover_img_url()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.zximg));
                    helper.setText(R.id.zxtime, DateUtil.rcmdTime(item.getCreate_time())).setText(R.id.zxlook, item.getView_count() + "").setText(R.id.zxrecoom, item.getComment_count() + "")
                            .setGone(R.id.video_play_icon, true).addOnClickListener(R.id.mzxrl);
                    if (item.isIs_top()) {
                        helper.setGone(R.id.top, true);
                    } else {
                        helper.setGone(R.id.top, false);
                    }
                    if ("深度".equals(item.getCategory_hot_name())) {
                        String str = "" + item.getTitle();
                        SpannableString ss = new SpannableString(str);
                        MyImageSpan span = new MyImageSpan(mContext, R.mipmap.tag_shendu);
                        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.zxtitle, ss);
                    } else {
                        helper.setText(R.id.zxtitle, item.getTitle());
                    }
                } else {
                    // The video row uses its own ids (videoimg, videotime, videozd, videotitile),
                    // and this branch sets no view or comment counts.
                    Glide.with(mContext).load(item.getCover_img_url()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.videoimg));
                    helper.setText(R.id.videotime, DateUtil.rcmdTime(item.getCreate_time())).addOnClickListener(R.id.videoll);
                    if (item.isIs_top()) {
                        helper.setGone(R.id.videozd, true);
                    } else {
                        helper.setGone(R.id.videozd, false);
                    }
                    if ("深度".equals(item.getCategory_hot_name())) {
                        String str = "" + item.getTitle();
                        SpannableString ss = new SpannableString(str);
                        MyImageSpan span = new MyImageSpan(mContext, R.mipmap.tag_shendu);
                        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.videotitile, ss);
                    } else {
                        helper.setText(R.id.videotitile, item.getTitle());
                    }
                }
                break;
            // In detail mode type 5 is bound exactly like type 1 on multi_item_new, with the play
            // icon hidden.
            case 5:
                if ("detail".equals(type)) {
                    Glide.with(mContext).load(item.getCover_img_url()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.zximg));
                    helper.setText(R.id.zxtime, DateUtil.rcmdTime(item.getCreate_time())).setText(R.id.zxlook, item.getView_count() + "").setText(R.id.zxrecoom, item.getComment_count() + "")
                            .setGone(R.id.video_play_icon, false).addOnClickListener(R.id.mzxrl);
                    if (item.isIs_top()) {
                        helper.setGone(R.id.top, true);
                    } else {
                        helper.setGone(R.id.top, false);
                    }
                    if ("深度".equals(item.getCategory_hot_name())) {
                        String str = "" + item.getTitle();
                        SpannableString ss = new SpannableString(str);
                        MyImageSpan span = new MyImageSpan(mContext, R.mipmap.tag_shendu);
                        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.zxtitle, ss);
                    } else {
                        helper.setText(R.id.zxtitle, item.getTitle());
                    }
                } else {
                    // The three-photo row reads pics entries 0, 1 and 2, so each type 5 item
                    // outside detail mode needs at least three pictures.
                    Glide.with(mContext).load(item.getPics().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.imgOne));
                    Glide.with(mContext).load(item.getPics().get(1)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.imgTwo));
                    Glide.with(mContext).load(item.getPics().get(2)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 3))).into((ImageView) helper.getView(R.id.imgThree));
                    // This branch never touches video_play_icon.
                    helper.setText(R.id.zxtime, DateUtil.rcmdTime(item.getCreate_time())).setText(R.id.zxlook, item.getView_count() + "").setText(R.id.zxrecoom, item.getComment_count() + "")
                            .addOnClickListener(R.id.mzxrl);
                    if (item.isIs_top()) {
                        helper.setGone(R.id.top, true);
                    } else {
                        helper.setGone(R.id.top, false);
                    }
                    if ("深度".equals(item.getCategory_hot_name())) {
                        String str = "" + item.getTitle();
                        SpannableString ss = new SpannableString(str);
                        MyImageSpan span = new MyImageSpan(mContext, R.mipmap.tag_shendu);
                        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.zxtitle, ss);
                    } else {
                        helper.setText(R.id.zxtitle, item.getTitle());
                    }
                }
                break;
        }
    }
}
