/*
 * Base class for the match-list pages. onCreateView inflates the layout chosen with setViewID,
 * binds the views, then calls the subclass's initView and loadData(false), in that order. It also
 * builds a seven-day date strip for a RadioGroup, filters matches by league, marks followed
 * matches from the storelist preference, and opens a match's detail screen. Becoming visible posts
 * a message to handler after 500 ms, and subclasses replace handler to decide what that message
 * does.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.MatchPage.View_V2.SingleMatchActivity;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;
import com.ralrotra.soccer_android.Utils.IntentUtil;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Widget.Adapters.AllMatchAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MatchRootFragment extends BaseFragment {

  /**
   * The adapter shows listShow, and jumpToDetail indexes into it, so positions passed in must
   * refer to listShow, not list.
   */
  protected RealmList<SingleMatchInfo> list = new RealmList<>();
  protected RealmList<SingleMatchInfo> listShow = new RealmList<>();
   /**
    * Must be set through setViewID before onCreateView runs, for example in a subclass's onCreate.
    */
   protected int resID;

    /**
     * Maps each label to its timestamp, kept in insertion order so entry n belongs to the nth
     * button of the date RadioGroup.
     */
    protected LinkedHashMap<String, Long> simpleCalendar = new LinkedHashMap<>();

    protected AllMatchAdapter adapter;
    protected LinearLayoutManager manager;


    protected long currentSelectedDate = 0;

    /**
     * A null or empty list means no league filter in filterMatch.
     */
    protected ArrayList<Leagueinfo> filterList;

    protected int[] tabIDs = new int[]{R.id.rb_date1, R.id.rb_date2, R.id.rb_date3, R.id.rb_date4, R.id.rb_date5, R.id.rb_date6, R.id.rb_date7};

    //是否是第一次打开此界面
    protected boolean firstIn = true;

    protected void setViewID(int res) {
        resID = res;
    }

    public long getCurrentSelectedDate() {
        return currentSelectedDate;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate, bind, initView, then loadData: loadData may use views that initView sets up, so
        // this order matters.
        view = inflater.inflate(resID, container, false);
        ButterKnife.bind(this, view);
        initView();
        loadData(false);


        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    protected abstract void initView();

    /**
     * 此方法用于构造rv的数据
     */
    protected abstract void loadData(boolean fromfilter);

    /**
     * 用于按天数添加日期规则
     *
     * @param dates timestamp
     */
    protected void buildCalendar(long dates, RadioGroup rgTime) {
        //前后各三天，中间一天为传入的日期
        simpleCalendar.clear();
        Calendar calendar = Calendar.getInstance();

        // Builds seven entries for offsets -3 through +3, so the entry at i = 0 is the date that
        // was passed in.
        for (int i = -3; i < 4; i++) {
            // The int product fits easily (3 days is 259,200,000 ms) before it is added to the
            // long dates.
            long timeStamp = dates + i * 24 * 60 * 60 * 1000;// i天时间戳
            String dayOfWeek = "";
            calendar.setTime(new Date(timeStamp));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6,
            // mapped to 日 through 六.
            switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                case 0:
                    dayOfWeek = "日";
                    break;
                case 1:
                    dayOfWeek = "一";
                    break;
                case 2:
                    dayOfWeek = "二";
                    break;
                case 3:
                    dayOfWeek = "三";
                    break;
                case 4:
                    dayOfWeek = "四";
                    break;
                case 5:
                    dayOfWeek = "五";
                    break;
                case 6:
                    dayOfWeek = "六";
                    break;
            }

            // The label is 今 only when timeStamp exactly equals today's start of day; otherwise it
            // is the two-digit day, a newline, then the weekday.
            String cnDate = (DateUtil.getStartTimeOfDay(System.currentTimeMillis()) == timeStamp) ? "今" : DateUtil.dateTransmitsCommon(timeStamp, "dd") + "\n" + dayOfWeek;
            // Within seven consecutive days the dd values never repeat, so the map ends up with
            // seven entries.
            simpleCalendar.put(cnDate, timeStamp);
        }

        int index = 0;
        for (Map.Entry<String, Long> entry : simpleCalendar.entrySet()) {
            // rgTime must have at least seven RadioButton children, in display order.
            RadioButton tab = (RadioButton) rgTime.getChildAt(index);
            tab.setText(entry.getKey());
            index++;
        }
        // Child 3 is the middle entry, which is the passed-in date.
        RadioButton rb = (RadioButton) rgTime.getChildAt(3);
        rb.setChecked(true);
    }

    protected void jumpToDetail(int pos, int openIndex) {
        Bundle bundle = new Bundle();
        // openIndex is passed to the detail screen under the key "POSITION".
        bundle.putSerializable("match", listShow.get(pos));
        bundle.putInt("POSITION", openIndex);
        StatService.trackCustomEvent(getContext(), "比赛-" + listShow.get(pos).getId());


        IntentUtil.redirectToNextActivity(getContext(), SingleMatchActivity.class, bundle);
    }

    /**
     * Always returns a new list. A null or empty filterList copies every match. Otherwise it
     * keeps, in source order, each match whose utid equals some league id; the break adds each
     * match at most once.
     */
    protected RealmList<SingleMatchInfo> filterMatch(List<SingleMatchInfo> list, ArrayList<Leagueinfo> filterList) {
        RealmList<SingleMatchInfo> listS = new RealmList<>();
        if (filterList == null) {
            for (SingleMatchInfo info : list) {
                listS.add(info);
            }

            return listS;
        }
        if (filterList.size() == 0) {
            for (SingleMatchInfo info : list) {
                listS.add(info);
            }

            return listS;
        }
        for (SingleMatchInfo info : list) {
            for (Leagueinfo leagueinfo : filterList) {
                if (info.getUtid() == leagueinfo.getLeagueID()) {
                    listS.add(info);
                    break;
                }
            }
        }
        return listS;

    }

    /**
     * Clears every store flag, then sets the flag on matches whose String.valueOf(getId()) appears
     * in the storelist JSON array.
     */
    public void addStore(RealmList<SingleMatchInfo> list) {
        //先check所有ID，将已经关注的全部设置为store true

        String data = PrefsHelper.getString(getContext(), "storelist", "[]");
        ArrayList<String> ids = new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {
        }.getType());
        for (SingleMatchInfo info : list) {
            info.setStore(false);
        }
        // If the parse returns null, every match keeps store set to false.
        if (ids != null) {
            for (String id : ids) {
                for (SingleMatchInfo info : list) {
                    if (id.equals(String.valueOf(info.getId()))) {
                        info.setStore(true);
                    }
                }
            }
        }

        // The adapter may not exist yet when this runs before initView.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires 500 ms after the page becomes visible; the default handler ignores the message, so
        // only subclasses that replace handler react to it.
        if (isVisibleToUser) {
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };
}
