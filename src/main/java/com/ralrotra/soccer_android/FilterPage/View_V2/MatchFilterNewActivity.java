/*
 * Hosts the match filter screen. It fetches the league list for the page named by the
 * "currentpage" extra, shows the filter fragment for the saved or default tab, and saves the
 * user's choice when confirm is pressed. Tab changes run through switchFragment, which creates a
 * fragment on first use and hides the others. Saved values sit in preferences under "filter",
 * "lastsavepage" and "selectedall" keys suffixed with the page, the same keys CountryFragment
 * reads to restore its selection.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.FilterPage.CountryFragment;
import com.ralrotra.soccer_android.Models.LeagueWrapperInfo;
import com.ralrotra.soccer_android.Network.MatchObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PrefsHelper;

public class MatchFilterNewActivity extends BasicActivity{
    @BindView(R.id.rg_filter)
    RadioGroup rgFilter;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private NormalFilterFragment allMatches;
    private CountryFragment countryMatches;
    private NormalFilterFragment cupMatches;

    private boolean selectedAll;

    LeagueWrapperInfo leagueWrapperInfos;

    /**
     * Tab radio ids in index order; a position here is the index switchFragment takes. Only the
     * matches tab is listed.
     */
    int[] tabIDs = {R.id.rb_matches
    };
    private String currentPage = "";
    int currentTab = R.id.rb_matches;

    /**
     * JSON of the selected leagues, written to preferences on confirm.
     */
    private String filterResult = "[]";
    private long currentSelectedDate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_filter_new);
        ButterKnife.bind(this);
        // A missing extra becomes empty, so preference keys built from it never contain "null".
        currentPage = getIntent().getStringExtra("currentpage");
        if (currentPage == null) {
            currentPage = "";
        }
        currentSelectedDate = getIntent().getLongExtra("currentdate", 0);
        // Restores the last confirmed tab for this page, defaulting to the matches tab.
        currentTab = PrefsHelper.getInt(this, "lastsavepage" + currentPage, R.id.rb_matches);
        Log.d("vh", "currentTab: " + currentTab);
        loadData();

    }

    final void switchFragment(int tabIndex) {
        Log.d("vh", "filter switchFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (tabIndex) {
            // The matches fragment is created on first use with the league list as JSON plus the
            // page and tab id, and is only shown on later switches.
            case 0:
                if (allMatches == null) {
                    Log.d("vh", "filter allMatches");
                    allMatches = new NormalFilterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "all");
                    bundle.putString("league", new Gson().toJson(leagueWrapperInfos.clone()));
                    bundle.putString("currentpage", currentPage);
                    bundle.putInt("currentTab", R.id.rb_matches);
                    allMatches.setArguments(bundle);

                    transaction.add(R.id.fl_filter_fragment, allMatches);

                } else {
                    transaction.show(allMatches);
                }
                break;
        }
        // Allowing state loss means a switch that runs after the activity's state is saved does
        // not throw.
        transaction.commitAllowingStateLoss();

        // The confirm listener is set again on each switch. It takes the fragment's selection when
        // on the matches tab, turns null or empty into "[]", then stores the selection, tab and
        // select-all flag for this page before closing.
        tvConfirm.setOnClickListener(view -> {
            if (currentTab == R.id.rb_matches) {
                filterResult = new Gson().toJson(allMatches.getFilterResult());
                selectedAll = allMatches.getSeleced();
            }
            if (filterResult == null) {
                filterResult = "[]";
            } else if ("".equals(filterResult)) {
                filterResult = "[]";
            }
            PrefsHelper.setString(this, "filter" + currentPage, filterResult);
            PrefsHelper.setInt(this, "lastsavepage" + currentPage, currentTab);
            PrefsHelper.setBool(this, "selectedall" + currentPage, selectedAll);
            Log.d("vh", "selectedall" + currentPage + " " + selectedAll);
            finish();
        });

    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (allMatches != null) {
            transaction.hide(allMatches);
        }
        if (cupMatches != null) {
            transaction.hide(cupMatches);
        }
        if (countryMatches != null) {
            transaction.hide(countryMatches);
        }
    }

    final void setListener() {
        rgFilter.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            // Switches only when the checked id is a known tab, then records it as current.
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    switchFragment(i);
                    currentTab = checkedId;
                }
            }

        });
    }

    boolean hasShow = false;

    /**
     * Shows loading first. On response it opens the tab matching currentTab and checks its radio
     * button, or falls back to the first tab. The tab listener is attached only after data
     * arrives, because switchFragment reads leagueWrapperInfos.
     */
    final void loadData() {
        showLoading();
        MatchObservable matchObservable = new MatchObservable<LeagueWrapperInfo>(this) {
            @Override
            protected void onResponse(LeagueWrapperInfo data) {
                hideLoading();
                leagueWrapperInfos = data;
                Log.d("vh", "loadsuccess" + currentTab);
                for (int i = 0; i < tabIDs.length; i++) {
                    Log.d("vh", "ids: " + tabIDs[i]);
                    if (tabIDs[i] == currentTab) {
                        switchFragment(i);
                        RadioButton rb = findViewById(currentTab);
                        if (rb != null) {
                            rb.setChecked(true);
                        }
                        hasShow = true;
                    }
                }
                if (!hasShow) {
                    currentTab = tabIDs[0];
                    switchFragment(0);
                }
                setListener();
            }

            @Override
            protected void onErrors(Throwable e) {
                // On failure, the error view's button, if one is returned, retries the whole load.
                Button button = showError(handleError(e));
                if (button != null) {
                    button.setOnClickListener(view -> loadData());
                }
            }
        };
        // Page "0" requests all leagues for the selected date divided by 1000, and page "1"
        // requests the league list. Any other page starts no request.
        switch (currentPage) {
            case "0":
                matchObservable.excuteRxJava(matchObservable.getAllLeagueListInfo(currentSelectedDate / 1000));
                break;
            case "1":
                matchObservable.excuteRxJava(matchObservable.getLeagueListInfo());
                break;
        }
    }
}
