/*
 * Shows intelligence for one match in three sections: index figures for home, draw and guest, a
 * list of information lines for each team, and two recommendation texts. onCreateView inflates the
 * layout and looks up every view into fields. onViewCreated then reads the match from the fragment
 * arguments, shows the team names, attaches two list adapters and requests the intelligence by
 * match id. The response callback fills each section, or hides it, according to that section's
 * show_control flag. Each time the page becomes visible to the user, an analytics event is sent.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.IntelligenceInfo;
import com.ralrotra.soccer_android.Models.SingleMatchInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;
import com.ralrotra.soccer_android.Utils.ScreenUtils;
import com.ralrotra.soccer_android.Widget.Adapters.IntelligenceAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class IntelligenceFragment extends BaseFragment {
    /**
     * The One, Two and Three suffixes are the home, draw and guest columns that onResponse fills.
     */
    private TextView mPriceOne, mPriceTwo, mPriceThree, mDealOne, mDealTwo, mDealThree, mRateOne, mRateTwo, mRateThree,
            mWinloseOne, mWinloseTwo, mWinloseThree, mHotcoldOne, mHotcoldTwo, mHotcoldThree,
            mZqtj, mZqtjgd, away_dui, home_dui;
    /**
     * Section title rows and recommendation rows, which onResponse hides when their data is turned
     * off or empty.
     */
    private RelativeLayout ll_live_bet_title_three, ll_live_bet_title_two, ll_live_bet_title_one, zqtjgdrl, zqtjrl;
    private RecyclerView mHomeRecy, mAwayRecy;
    /**
     * These lists are created with the fragment and handed to the adapters in onViewCreated, so
     * onResponse changes them through these same references.
     */
    private List<String> mdataOne = new ArrayList<>();
    private List<String> mdataTwo = new ArrayList<>();
    private IntelligenceAdapter mMAdapterOne, mMAdapterTwo;

    /**
     * Parsed from the arguments in onViewCreated; its id keys the intelligence request.
     */
    private SingleMatchInfo matchInfo;
    private LinearLayout bfzsll,sqzbll;
    private ImageView img_one,img_two;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScreenUtils.adaptScreen4VerticalSlide(getActivity(), 375);
        // The view is inflated with attachToRoot false, because the fragment framework attaches
        // the returned view to the container itself.
        view = inflater.inflate(R.layout.fragment_saishi_intelligence, container, false);
        mPriceOne = (TextView) view.findViewById(R.id.priceOne);
        mPriceTwo = (TextView) view.findViewById(R.id.priceTwo);
        mPriceThree = (TextView) view.findViewById(R.id.priceThree);
        mDealOne = (TextView) view.findViewById(R.id.dealOne);
        mDealTwo = (TextView) view.findViewById(R.id.dealTwo);
        mDealThree = (TextView) view.findViewById(R.id.dealThree);
        mRateOne = (TextView) view.findViewById(R.id.rateOne);
        mRateTwo = (TextView) view.findViewById(R.id.rateTwo);
        mRateThree = (TextView) view.findViewById(R.id.rateThree);
        mWinloseOne = (TextView) view.findViewById(R.id.winloseOne);
        mWinloseTwo = (TextView) view.findViewById(R.id.winloseTwo);
        mWinloseThree = (TextView) view.findViewById(R.id.winloseThree);
        mHotcoldOne = (TextView) view.findViewById(R.id.hotcoldOne);
        mHotcoldTwo = (TextView) view.findViewById(R.id.hotcoldTwo);
        mHotcoldThree = (TextView) view.findViewById(R.id.hotcoldThree);
        mZqtj = (TextView) view.findViewById(R.id.zqtj);
        mZqtjgd = (TextView) view.findViewById(R.id.zqtjgd);
        home_dui = (TextView) view.findViewById(R.id.home_dui);
        away_dui = (TextView) view.findViewById(R.id.away_dui);
        // Only the views are found here; layout managers and adapters are set in onViewCreated,
        // which runs after this method returns.
        mHomeRecy = (RecyclerView) view.findViewById(R.id.mHomeRecy);
        mAwayRecy = (RecyclerView) view.findViewById(R.id.mAwayRecy);  
        zqtjgdrl=(RelativeLayout) view.findViewById(R.id.zqtjgdrl);
        zqtjrl=(RelativeLayout) view.findViewById(R.id.zqtjrl);
        ll_live_bet_title_three=(RelativeLayout) view.findViewById(R.id.ll_live_bet_title_three);
        ll_live_bet_title_two=(RelativeLayout) view.findViewById(R.id.ll_live_bet_title_two);
        ll_live_bet_title_one=(RelativeLayout) view.findViewById(R.id.ll_live_bet_title_one);
        
        bfzsll=(LinearLayout) view.findViewById(R.id.bfzsll);
        sqzbll=(LinearLayout) view.findViewById(R.id.sqzbll);
        img_two=(ImageView) view.findViewById(R.id.img_two);
        img_one=(ImageView) view.findViewById(R.id.img_one);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {  //统计事件点击 - 情报
            // This runs on every change to visible, so switching back to this page sends the event
            // again.
            MicrospotUtils.pushCustomKVEvent(getContext(), "score_information");
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key is used exactly as written. The arguments must be present and must hold the
        // match as JSON, or the calls below fail.
        String matchJson = getArguments().getString("marchinfo");

        // The TypeToken names a plain class, so this parses the same way as passing
        // SingleMatchInfo.class.
        matchInfo = new Gson().fromJson(matchJson, new TypeToken<SingleMatchInfo>() {
        }.getType());
        // This assumes the parsed match has teams with a home and an away entry; a missing one
        // throws here.
        home_dui.setText(matchInfo.getTeams().getHome().getName());
        away_dui.setText(matchInfo.getTeams().getAway().getName());

        mHomeRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        // The last argument, 0 here and 1 for the away list, is the only difference between the
        // two adapters.
        mMAdapterOne = new IntelligenceAdapter(getContext(), mdataOne, 0);
        mHomeRecy.setAdapter(mMAdapterOne);
        mAwayRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mMAdapterTwo = new IntelligenceAdapter(getContext(), mdataTwo, 1);
        mAwayRecy.setAdapter(mMAdapterTwo);
        // Anonymous subclass whose callbacks close over this fragment's views. The request starts
        // only at the execute call at the end of this method.
        AccountObservable<IntelligenceInfo> observable = new AccountObservable<IntelligenceInfo>(getContext()) {

            @Override
            protected void onErrors(Throwable e) {

                // Errors are only logged; every section keeps its layout state and shows no data.
                LogUtils.dTag("情报", e.getLocalizedMessage());

            }

            @Override
            protected void onResponse(IntelligenceInfo result) {
                // Each of the three sections is shown or hidden independently. Because views are
                // only hidden and never made visible again, a section hidden once stays hidden for
                // the life of this view.
                if (result.getBiFaIndex().isShow_control()){
                    // Home fills column One, draw fills column Two, and guest fills column Three.
                    mPriceOne.setText(result.getBiFaIndex().getHome().getPrice_level());
                    mDealOne.setText(result.getBiFaIndex().getHome().getDeal_amount());
                    mRateOne.setText(result.getBiFaIndex().getHome().getDeal_amount_rate());
                    mWinloseOne.setText(result.getBiFaIndex().getHome().getWinlose());
                    mHotcoldOne.setText(result.getBiFaIndex().getHome().getHotcold());

                    mPriceTwo.setText(result.getBiFaIndex().getDraw().getPrice_level());
                    mDealTwo.setText(result.getBiFaIndex().getDraw().getDeal_amount());
                    mRateTwo.setText(result.getBiFaIndex().getDraw().getDeal_amount_rate());
                    mWinloseTwo.setText(result.getBiFaIndex().getDraw().getWinlose());
                    mHotcoldTwo.setText(result.getBiFaIndex().getDraw().getHotcold());

                    mPriceThree.setText(result.getBiFaIndex().getGuest().getPrice_level());
                    mDealThree.setText(result.getBiFaIndex().getGuest().getDeal_amount());
                    mRateThree.setText(result.getBiFaIndex().getGuest().getDeal_amount_rate());
                    mWinloseThree.setText(result.getBiFaIndex().getGuest().getWinlose());
                    mHotcoldThree.setText(result.getBiFaIndex().getGuest().getHotcold());
                }else {
                    // Only the title row and the content container are hidden; the text views
                    // inside keep their old contents.
                    ll_live_bet_title_one.setVisibility(View.GONE);
                    bfzsll.setVisibility(View.GONE);
                }
                if (result.getMatch_intelligence().isShow_control()){
                    // The lists are cleared and refilled in place, not replaced, so entries kept
                    // from an earlier view are not shown twice.
                    mdataOne.clear();
                    mdataOne.addAll(result.getMatch_intelligence().getHomeInfo().getContentList());
                    mMAdapterOne.notifyDataSetChanged();
                    
                    mdataTwo.clear();
                    mdataTwo.addAll(result.getMatch_intelligence().getAwayInfo().getContentList());
                    mMAdapterTwo.notifyDataSetChanged();
                }else {
                    ll_live_bet_title_two.setVisibility(View.GONE);
                    sqzbll.setVisibility(View.GONE);
                }
                if (result.getXinshui().isShow_control()){
                    // Only an exact empty string hides the row. A null value does not equal "", so
                    // the row stays visible and setText receives null.
                    if ("".equals(result.getXinshui().getZhuiqiu_rcmd())){
                        zqtjrl.setVisibility(View.GONE);
                        img_one.setVisibility(View.GONE);
                    }
                    // The text is set even when the row was just hidden, which is harmless because
                    // the row is not shown.
                    mZqtj.setText(result.getXinshui().getZhuiqiu_rcmd());
                    if ("".equals(result.getXinshui().getZhuiqiu_user_opinion())){
                        zqtjgdrl.setVisibility(View.GONE);
                        img_two.setVisibility(View.GONE);
                    }
                    mZqtjgd.setText(result.getXinshui().getZhuiqiu_user_opinion());
                }else {
                    // With the whole section off, both recommendation rows and their images are
                    // hidden as well as the title.
                    ll_live_bet_title_three.setVisibility(View.GONE);
                    zqtjgdrl.setVisibility(View.GONE);
                    img_two.setVisibility(View.GONE);

                    zqtjrl.setVisibility(View.GONE);
                    img_one.setVisibility(View.GONE);
                }
                
            }
        };
        LogUtils.dTag("情报", matchInfo.getId());
        // getIntelligence builds the request for this match id, and excuteRxJava runs it,
        // delivering the result to onResponse or onErrors above.
        observable.excuteRxJava(observable.getIntelligence(matchInfo.getId()));
    }
}
