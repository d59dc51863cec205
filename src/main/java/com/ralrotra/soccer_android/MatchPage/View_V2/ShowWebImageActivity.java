/*
 * Shows a list of image URLs as a swipeable pager, starting at a chosen index, with a
 * "current/total" label above it. Each page is a plain ImageView that Glide fills from the URL,
 * and tapping any image closes the activity. A missing bundle or an empty list closes the activity
 * at once.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.R;

import java.util.ArrayList;

/**
 * Swipes through an article's images: extra "bundle" holds "list_image" (the image URLs) and
 * "index" (the tapped one, shown first). Tapping an image closes the page.
 */
public class ShowWebImageActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_image);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle and a missing list both end in the same early exit below.
        ArrayList<String> images = bundle == null ? null : bundle.getStringArrayList("list_image");
        // Leaving early also protects the "n/total" label from dividing by an empty list.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        TextView tvIndex = findViewById(R.id.tv_web_image_index);
        ViewPager vpImages = findViewById(R.id.vp_web_image);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The captured list is never changed here, so the page count is fixed.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so the pager matches a page to its
                // view by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(view -> finish());
                // The load is tied to the activity, so Glide cancels it when the activity is
                // destroyed.
                Glide.with(ShowWebImageActivity.this).load(images.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added when the pager drops a page that is
                // out of range.
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page 2 of 5 reads "3/5".
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        // ViewPager clamps an index outside 0 to size-1, so a bad index still lands on a real
        // image.
        vpImages.setCurrentItem(bundle.getInt("index", 0));
        // Set directly as well, because staying on item 0 fires no page-selected callback and the
        // label would stay blank.
        tvIndex.setText((vpImages.getCurrentItem() + 1) + "/" + images.size());
    }
}
