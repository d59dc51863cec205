/*
 * Shows the matches of one selected day in a list, with a row of date buttons and a calendar
 * picker for other days. loadData fetches the day through MatchObservable and keeps every match in
 * list, then copies all of them or only those passing the saved league filter (prefs keys
 * "filter0" and "selectedall0") into listShow for the adapter. A Handler message makes loadData
 * run again 8000 ms after each request, so refreshes continue while the fragment is visible.
 * onStop cancels the pending message and later resumes restart it. onCreate must read filterList
 * before initView and loadData use it. currentSelectedDate, list, listShow, filterList and firstIn
 * are state shared with the base fragment.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.Models.MatchListInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Models.StorePost;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Utils.PullToLoadMoreListener;
import com.ralrotra.soccer_android.Widget.Adapters.AllMatchAdapter;
import com.ralrotra.soccer_android.Widget.CustomView.MySwipeRefreshLayout;

import java.util.ArrayList;

public class AllMatchFragment extends MatchRootFragment {

  @BindView(R.id.ssrl_match)
  MySwipeRefreshLayout refreshLayout;
  @BindView(R.id.rv_match)
  RecyclerView rvMatch;
  @BindView(R.id.img_select_date)
  ImageView imgSelectDate;
  @BindView(R.id.rg_date)
  RadioGroup rgDate;

  /**
   * Every message triggers a silent reload, with ordinary set to true so no loading view appears.
   * Because loadData posts message 0 again, this forms a repeating loop, and removeMessages(0)
   * keeps at most one message pending.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      loadData(true);
    }
  };


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setViewID(R.layout.fragment_all_match);

    Gson gson = new Gson();
    // The key resolves to "filter0", the same key onResume reads. When nothing is stored, the "[]"
    // default yields an empty filter list rather than null.
    filterList = gson.fromJson(
            PrefsHelper.getString(
                    getContext(), "filter" + 0, "[]"),
            new TypeToken<ArrayList<Leagueinfo>>() {
            }.getType()
    );
  }


  @Override
  protected void initView() {
    // A row tap opens match details with the second argument 0, while the recommend callback below
    // passes 5 for the same match.
    adapter = new AllMatchAdapter(listShow, (v, matchID) -> jumpToDetail(matchID, 0), 0);
    adapter.setOnIntoRecommendListener(new AllMatchAdapter.OnIntoRecommendListener() {
      @Override
      public void store(View v, int matchID) {
        jumpToDetail(matchID, 5);
      }
    });
    // Here matchID is used as an index into listShow, and the server request is sent with the real
    // id from getId. A logged-out user is sent to registration instead.
    adapter.setOnStoreMatchListener((view, matchID) -> {
      if (UserManager.getInstance().isUserLogin()) {
        MatchObservable matchObservable = new MatchObservable<Object>(getContext()) {
          @Override
          protected void onErrors(Throwable e) {
            listShow.get(matchID).setFocus(!listShow.get(matchID).isFocus());
          }

          @Override
          protected void onResponse(Object o) {

          }
        };
        // The follow flag is toggled before the request so the row changes at once. onErrors flips
        // it back if the post fails.
        listShow.get(matchID).setFocus(!listShow.get(matchID).isFocus());
        adapter.notifyDataSetChanged();

        StorePost storePost = new StorePost();
        storePost.setMatchID(listShow.get(matchID).getId());

        matchObservable.excuteRxJava(matchObservable.postFocus(storePost));
      } else {
        IntentUtil.redirectToNextActivity(getContext(), RegisterActivity.class);
      }
    });
    manager = new LinearLayoutManager(getContext());
    DividerItemDecoration divider = new DividerItemDecoration(
            rvMatch.getContext(),
            manager.getOrientation()
    );
    // Context.getDrawable(int) needs API 21, so older devices keep the default divider drawable.
    if (Build.VERSION.SDK_INT >= 21) {
      divider.setDrawable(getContext().getDrawable(R.drawable.divider_rv));
    }
    rvMatch.setAdapter(adapter);
    rvMatch.setLayoutManager(manager);
    refreshLayout.setHeaderView(getHeadView());
    rvMatch.addOnScrollListener(new PullToLoadMoreListener(adapter, manager) {
      @Override
      public void onPullToLoadMore() {

      }
    });
    rvMatch.addItemDecoration(divider);
    adapter.isFooterVisible(false);
    // Pull-to-refresh reloads silently and stops the spinner straight away, without waiting for
    // the response.
    refreshLayout.setOnPullRefreshListener(() -> {
      loadData(true);
      refreshLayout.setRefreshing(false);
    });

    imgSelectDate.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      // The current day is passed in so the calendar opens on it. The result comes back through
      // onActivityResult with request code 0.
      bundle.putLong("selected_date", currentSelectedDate);

      Intent intent = new Intent(getContext(), CalendarActivity.class);
      intent.putExtras(bundle);
      startActivityForResult(intent, 0);
    });

    buildCalendar(DateUtil.getStartTimeOfDay(System.currentTimeMillis()), rgDate);
    // The first selected day is the timestamp simpleCalendar maps to the label of the fourth radio
    // button, at index 3.
    currentSelectedDate = simpleCalendar.get(((RadioButton)rgDate.getChildAt(3)).getText().toString());
    rgDate.setOnCheckedChangeListener((group, checkedId) -> {
      // Only ids listed in tabIDs change the date. The new day is looked up by the checked
      // button's text and loaded with the loading view shown.
      for (int tabID: tabIDs) {
        if (tabID == checkedId) {
          currentSelectedDate = simpleCalendar.get(((RadioButton) view.findViewById(checkedId)).getText().toString());
          loadData(false);
        }
      }
    });
  }

  @Override
  protected void loadData(boolean ordinary) {
    hideNoData();
    if (!ordinary) {
      showLoading();
    }
    // Dropping the pending timer first means a manual load and the timer never run back to back.
    // The timer is scheduled again after the request.
    handler.removeMessages(0);

    MatchObservable matchObservable = new MatchObservable<MatchListInfo>(getContext()) {
      @Override
      protected void onResponse(MatchListInfo matchListInfo) {
        // Both lists are replaced rather than appended, so repeated refreshes do not duplicate
        // rows.
        list.clear();
        listShow.clear();
        list.addAll(matchListInfo.getMatches());
        if (PrefsHelper.getBool(getContext(), "selectedall" + 0, false)) {
          listShow.addAll(list);
        } else {
          listShow.addAll(filterMatch(matchListInfo.getMatches(), filterList));
        }
        adapter.notifyDataSetChanged();

        // The date buttons are rebuilt around the selected day after every response.
        buildCalendar(currentSelectedDate, rgDate);

        hideLoading();

        // An empty day and a day whose matches are all filtered out get different messages, and
        // the first check wins.
        if (matchListInfo.getMatches().size() == 0) {
          showNoData("今天没有比赛", "");
        } else if (listShow.size() == 0) {
          showNoData("糟糕", "今天没有符合您筛选结果的比赛");
        }
      }

      @Override
      protected void onErrors(Throwable e) {
        Button button = showError(handleError(e));
        // showError may return no button. When it does return one, retrying reloads silently.
        if (button != null) {
          button.setOnClickListener(v -> loadData(true));
        }
      }

    };
    Log.i("timestamp", "" + currentSelectedDate / 1000);
    // The server expects seconds. The millisecond timestamp is divided by 1000, so
    // 1,700,000,000,000 ms is sent as 1,700,000,000.
    matchObservable.excuteRxJava(matchObservable.getAllMatches(currentSelectedDate / 1000));
    // The next refresh counts from when the request is sent, not from when the response arrives. A
    // slow response can therefore overlap the next load.
    handler.sendEmptyMessageDelayed(0, 8000);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // CalendarActivity sets result code 100 on both of its exits. A back press returns another
    // code, which leaves the date and list unchanged.
    if (requestCode == 0 && resultCode == 100) {
      currentSelectedDate = data.getLongExtra("selected_date", 0);
      buildCalendar(currentSelectedDate, rgDate);
      loadData(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    hideNoData();
    // The first resume skips this step because loadData fills the list. Later resumes refilter
    // the cached list with a possibly changed filter and restart the refresh timer.
    if (firstIn) {
      firstIn = false;
    } else {
      handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0, 8000);
      listShow.clear();
      Gson gson = new Gson();
      filterList = gson.fromJson(
              PrefsHelper.getString(
                      getContext(), "filter0", "[]"),
              new TypeToken<ArrayList<Leagueinfo>>() { }.getType());

      // The filter is applied to a copy of the cached matches. No request is made here, so the
      // list reflects the last response until the timer fires.
      ArrayList<SingleMatchInfo> list = new ArrayList<>();
      for (SingleMatchInfo match : this.list) {
        list.add(match);
      }

      //根据筛选条件进行过滤
      if (PrefsHelper.getBool(getContext(), "selectedall0", false)) {
        listShow.addAll(this.list);
      } else {
        listShow.addAll(filterMatch(list, filterList));
      }
      adapter.notifyDataSetChanged();

      // Only the "filtered out" message is possible here, because this path never checks whether
      // the day itself had matches.
      if (listShow.size() == 0) {
        showNoData("糟糕", "今天没有符合您筛选结果的比赛");
      }

    }
  }

  @Override
  public void showNoData(String title, String subTitle, int drawableRes) {
    if (noDataView == null) {
      noDataView = getActivity().getLayoutInflater().inflate(R.layout.no_data_page, null);
      TextView tvTitle = (TextView) noDataView.findViewById(R.id.tv_title);
      TextView tvSubTitle = (TextView) noDataView.findViewById(R.id.tv_sub_title);
      ImageView imgS = (ImageView) noDataView.findViewById(R.id.img_no_data);
      tvTitle.setText(title);
      tvSubTitle.setText(subTitle);
      imgS.setImageResource(drawableRes);

      noDataView.setTag("no_data");
    }

    if (view.findViewWithTag("no_data") == null) {
      ((ViewGroup) view).addView(noDataView, 1);
    }
  }


  @Override
  public void showLoading() {
    if (loadingView == null) {
      //显示loadingView
      loadingView = getActivity().getLayoutInflater().inflate(R.layout.default_loading_page, null);
      loadingView.setTag("loading");
      llloading = (LinearLayout) loadingView.findViewById(R.id.ll_loading);
      llerror = (LinearLayout) loadingView.findViewById(R.id.ll_error);
      imgLoading = (ImageView) loadingView.findViewById(R.id.img_loading);
      //设置动画资源的id
      Glide.with(this).load(R.drawable.loading).into(imgLoading);
    }

    // Like the no-data view, the loading view is inflated once and added at index 1 only if it is
    // not already attached; one still on a view the pager destroyed (offscreen limit 1) leaves it.
    if (view.findViewWithTag("loading") == null) {
      if (loadingView.getParent() != null) ((ViewGroup) loadingView.getParent()).removeView(loadingView);
      ((ViewGroup)view).addView(loadingView, 1);
    }

    // The same inflated view holds both the loading and the error panels. Switching them here
    // resets a view left in the error state back to loading.
    llloading.setVisibility(View.VISIBLE);
    llerror.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
  }


  @Override
  public void onStop() {
    super.onStop();
    // Cancelling the message stops background reloads while the fragment is not visible. onResume
    // posts it again, except on the first resume.
    handler.removeMessages(0);
  }
}
