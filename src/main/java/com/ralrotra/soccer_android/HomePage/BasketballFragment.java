/*
 * Shows one day's basketball matches in a RecyclerView, with a strip of date radio buttons and a
 * calendar picker for changing the day. initView wires the list, the click handlers,
 * pull-to-refresh and the date controls, and sets the first currentSelectedDate. Every date change
 * ends in loadData, which fetches that day's matches, swaps them into baskList and rebuilds the
 * date strip. The loading and empty pages are each inflated once and inserted into the root view
 * at index 1.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.HomePage.View_V2.CalendarActivity;
import com.ralrotra.soccer_android.HomePage.View_V2.MatchRootFragment;
import com.ralrotra.soccer_android.MatchPage.View_V2.BasketSingleMatchActivity;
import com.ralrotra.soccer_android.Models.BasketballListBean;
import com.ralrotra.soccer_android.Models.StorePost;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Utils.ScreenUtils;
import com.ralrotra.soccer_android.Widget.Adapters.BasketAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BasketballFragment extends MatchRootFragment {

    @BindView(R.id.ssrl_match)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    BasketAdapter bastAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter always sees the current matches.
     */
    List<BasketballListBean.MatchListBean> baskList = new ArrayList<>();
    @BindView(R.id.img_select_date)
    ImageView imgSelectDate;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.adaptScreen4VerticalSlide(getActivity(), 375);
        setViewID(R.layout.fragment_all_match);
    }

    @Override
    protected void initView() {
        bastAdapter = new BasketAdapter(getContext(), baskList);
        manager = new LinearLayoutManager(getContext());
        DividerItemDecoration decoration = new DividerItemDecoration(rvMatch.getContext(), manager.getOrientation());
        // Context.getDrawable exists only from API 21, so older devices keep the decoration's
        // default divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decoration.setDrawable(getContext().getDrawable(R.drawable.divider_rv));
        }

        rvMatch.setAdapter(bastAdapter);


        //设置收藏/取消收藏点击事件监听
        bastAdapter.setOnItemClickListener(new BasketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (UserManager.getInstance().isUserLogin()) {
                    MatchObservable<Object> observable = new MatchObservable<Object>(getContext()) {
                        @Override
                        protected void onResponse(Object o) {

                        }

                        @Override
                        protected void onErrors(Throwable e) {
                            // Reverts the flip made below if the favourite post fails, so the flag
                            // returns to its value before the click.
                            baskList.get(position).setIs_focus(!baskList.get(position).isIs_focus());

                        }
                    };

                    baskList.get(position).setIs_focus(!baskList.get(position).isIs_focus());
                    bastAdapter.notifyDataSetChanged();
                    StorePost focusPost = new StorePost();
                    focusPost.setMatchID(baskList.get(position).getMatch_id());
                    observable.excuteRxJava(observable.postBkFocus(focusPost));
                } else {
                    IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
                }
            }
        });

        //设置比赛图标点击时间
        bastAdapter.setOnItemImgClickListener(new BasketAdapter.OnItemimgClickListener() {
            @Override
            public void onItemimgClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("match", new Gson().toJson(baskList.get(position)).toString());
                bundle.putInt("POSITION", 0);
                //腾讯统计添加点击事件
                StatService.trackCustomEvent(getContext(), "比赛-"+baskList.get(position).getMatch_id());
                IntentUtil.redirectToNextActivity(getContext(), BasketSingleMatchActivity.class, bundle);
            }
        });

        rvMatch.setLayoutManager(manager);
        refreshLayout.setHeaderView(getHeadView());
        rvMatch.addOnScrollListener(new PullToLoadMoreListener(adapter, manager) {
            @Override
            public void onPullToLoadMore() {
            }
        });
        rvMatch.addItemDecoration(decoration);

        // loadData(true) skips the full-screen loading page, and the swipe indicator is cleared
        // straight away while the request runs asynchronously.
        this.refreshLayout.setOnPullRefreshListener(() -> {
            loadData(true);
            this.refreshLayout.setRefreshing(false);
        });

        imgSelectDate.setOnClickListener(view -> {

            //创建Bundle对象
            Bundle bundle = new Bundle();
            // The picker is opened with the current day, and request code 0 is the one
            // onActivityResult checks for.
            bundle.putLong("selected_date", this.currentSelectedDate);
            //创建Intent对象
            Intent intent = new Intent(this.getContext(), CalendarActivity.class);
            intent.putExtras(bundle);
            this.startActivityForResult(intent, 0);
        });

        // The strip is built from the start of today. The first selection comes from the fourth
        // button (index 3): its label is looked up in simpleCalendar to get that day's timestamp.
        this.buildCalendar(DateUtil.getStartTimeOfDay(System.currentTimeMillis()), rgDate);
        this.currentSelectedDate = simpleCalendar.get(((RadioButton) rgDate.getChildAt(3)).getText().toString());


        rgDate.setOnCheckedChangeListener((group, checkedId) -> {

            // Only checks on the date tabs reload data. The checked button's label maps back to
            // its day through simpleCalendar.
            for (int tabID : this.tabIDs) {
                if (tabID == checkedId) {
                    String date = ((RadioButton) this.view.findViewById(checkedId)).getText().toString();
                    currentSelectedDate = simpleCalendar.get(date);
                    loadData(false);
                }
            }
        });
    }



    /**
     * Fetches matches for currentSelectedDate, sent divided by 1000, so 1500000000000 becomes
     * 1500000000. A load started here shows the loading page, but a pull refresh or a retry does
     * not. Any pending handler message 0 is dropped first, and a new one is queued 8000 ms after
     * the request, so only the latest load has one outstanding.
     */
    @Override
    protected void loadData(boolean isPullRefresh) {
        hideNoData();
        if (!isPullRefresh) {
            showLoading();
        }
        handler.removeMessages(0);

        MatchObservable<BasketballListBean> observable = new MatchObservable<BasketballListBean>(getContext()) {
            @Override
            protected void onResponse(BasketballListBean response) {
                // The list contents are replaced, then the date strip is rebuilt from the chosen
                // day, which also covers a day picked from the calendar.
                baskList.clear();
                baskList.addAll(response.getMatch_list());
                bastAdapter.notifyDataSetChanged();
                buildCalendar(currentSelectedDate, rgDate);
                hideLoading();

                if (response.getMatch_list().size() == 0) {
                    showNoData("今天没有比赛", "");
                }
            }

            @Override
            protected void onErrors(Throwable e) {

                // showError may return null, so the retry button is wired only when one is
                // returned. Retrying calls loadData(true), which does not show the loading page
                // again.
                Button btn = showError(handleError(e));
                if (btn != null) {
                    btn.setOnClickListener(view -> {
                        loadData(true);
                    });
                }
            }
        };

        Log.i("timestamp", "" + (this.currentSelectedDate / 1000));
        observable.excuteRxJava(observable.getBktListMatches(this.currentSelectedDate / 1000));
        handler.sendEmptyMessageDelayed(0, 8000);
    }

    /**
     * 日期选择完毕后的回调，在该回调里面重新设置currentSelectedDate，并重新请求该日期的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request 0 with result code 100 counts. The date falls back to 0 if the
        // extra is missing, and the strip is rebuilt before loading.
        if (requestCode == 0 && resultCode == 100) {
            this.currentSelectedDate = data.getLongExtra("selected_date", 0);
            this.buildCalendar(this.currentSelectedDate, rgDate);
            this.loadData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the empty-state page once and reuses it. The title, subtitle and image are set only
     * on that first build, so later calls keep the first values. The "no_data" tag lets the page
     * be added to the root at index 1 only when it is not already there.
     */
    @Override
    public void showNoData(final String title, final String subTitle, final int imageSrc) {

        if (noDataView == null) {
            noDataView = getActivity().getLayoutInflater().inflate(R.layout.no_data_page, null);

            TextView tvTitle = (TextView) noDataView.findViewById(R.id.tv_title);
            TextView tvSubTitle = (TextView) noDataView.findViewById(R.id.tv_sub_title);
            ImageView img = (ImageView) noDataView.findViewById(R.id.img_no_data);

            tvTitle.setText(title);
            tvSubTitle.setText(subTitle);

            img.setImageResource(imageSrc);

            noDataView.setTag("no_data");
        }

        if (this.view.findViewWithTag("no_data") == null) {
            ((ViewGroup) this.view).addView(noDataView, 1);
        }
    }

    /**
     * Inflates the loading page once, with its animated drawable loaded through Glide, and adds it
     * at index 1 when no "loading" tag is found. Each call then shows the loading section and
     * hides the error section of that shared page.
     */
    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = getActivity().getLayoutInflater().inflate(R.layout.default_loading_page, null);
            loadingView.setTag("loading");

            llloading = (LinearLayout) loadingView.findViewById(R.id.ll_loading);
            llerror = (LinearLayout) loadingView.findViewById(R.id.ll_error);
            imgLoading = (ImageView) loadingView.findViewById(R.id.img_loading);

            Glide.with(this).load(R.drawable.loading).into(imgLoading);

        }
        if (view.findViewWithTag("loading") == null) {
            ((ViewGroup) view).addView(loadingView, 1);
        }
        llloading.setVisibility(View.VISIBLE);
        llerror.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the delayed message queued by loadData so that it is not handled after the
        // fragment stops.
        handler.removeMessages(0);
    }
}
