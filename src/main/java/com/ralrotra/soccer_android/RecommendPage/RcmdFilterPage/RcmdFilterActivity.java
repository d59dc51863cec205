/*
 * Lets the user pick plan-list filter options from three server-supplied groups and stores the
 * pick in preferences. onCreate builds one three-column grid per group, then loadData fetches the
 * options, fills the parallel option and id lists, ticks the last saved pick and redraws. Taps go
 * through toggle, which keeps every checked row inside one group. Reset clears only the screen;
 * nothing is stored until confirm runs save, which writes a two-string array or a JSON object
 * under a key built from tag, depending on how the page was opened.
 */
package com.ralrotra.soccer_android.RecommendPage.RcmdFilterPage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.LeageFilterInfo;
import com.ralrotra.soccer_android.Models.OddsFilterInfo;
import com.ralrotra.soccer_android.Models.RcmdDisplayInfo;
import com.ralrotra.soccer_android.Models.RcmdFilterInfo;
import com.ralrotra.soccer_android.Models.RcmdWeexFilterInfo;
import com.ralrotra.soccer_android.Models.TagsFilterinfo;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.RecommendDetailFragment;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Widget.Adapters.RcmdDisplayAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Plan filter page. The choices are leagues, tags and odds levels (types 0, 1 and 2); only one
 * type can be saved, and only one odds level. Opened from the plan list with "tag" (1 single, 0
 * parlay), the choice is saved as PrefsHelper "rcmddata<tag>" = String[]{type, "id,id"} for
 * RecommendDetailFragment; opened from Weex with "newtag", it is saved as "rcmddata<newtag>" =
 * RcmdWeexFilterInfo JSON for DataHelperModule.getPlanSortParams.
 */
public class RcmdFilterActivity extends BasicActivity {

    /**
     * One option list per group, indexed 0 league, 1 tags, 2 odds; each adapter is handed the list
     * at its index, and the lists are only filled in place, never replaced.
     */
    private final List<RealmList<RcmdDisplayInfo>> options = new ArrayList<>();
    /**
     * Server ids parallel to options: ids.get(t).get(k) belongs to options.get(t).get(k), which is
     * how check and save move between ids and rows.
     */
    private final List<List<Integer>> ids = new ArrayList<>();
    /**
     * Adapters in the same group order; refresh notifies all of them.
     */
    private final List<RcmdDisplayAdapter> adapters = new ArrayList<>();
    /**
     * True when the intent carries "newtag"; it decides both which extra supplies tag and which
     * stored format is read and written.
     */
    private boolean fromWeex;
    private int tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcmd_filter);
        fromWeex = getIntent().hasExtra("newtag");
        // tag is sent with the request and suffixes the preference key; both entry points use the
        // same key for equal tag values, which is why checkSaved tolerates either format.
        tag = fromWeex ? getIntent().getIntExtra("newtag", 0) : getIntent().getIntExtra("tag", 0);

        // The position in this array is the group type used everywhere else, so the order must
        // match addOption's type numbers and save's type branches.
        int[] listIds = {R.id.rv_filter_league, R.id.rv_filter_tag, R.id.rv_filter_odds};
        for (int i = 0; i < listIds.length; i++) {
            // Copied to a final local so each click lambda keeps its own group index.
            final int type = i;
            options.add(new RealmList<>());
            ids.add(new ArrayList<>());
            // Created with the still-empty list; loadData fills it later and refresh makes the
            // adapter redraw.
            RcmdDisplayAdapter adapter = new RcmdDisplayAdapter(options.get(i), (v, position) -> toggle(type, position));
            adapter.isFooterVisible(false);
            adapter.setLastGroup(true);
            adapters.add(adapter);
            RecyclerView rv = (RecyclerView) findViewById(listIds[i]);
            rv.setLayoutManager(new GridLayoutManager(this, 3));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
        }
        findViewById(R.id.btn_filter_back).setOnClickListener(v -> finish());
        // Only unchecks in memory; the stored pick is untouched until confirm, and back (finish)
        // leaves it as it was.
        findViewById(R.id.btn_filter_reset).setOnClickListener(v -> {
            for (int i = 0; i < options.size(); i++) {
                uncheckAll(i);
            }
            refresh();
        });
        findViewById(R.id.btn_filter_confirm).setOnClickListener(v -> save());
        // Runs last, once every list and adapter exists, since the response handler writes into
        // them.
        loadData();
    }

    private void loadData() {
        showLoading();
        RecommendObservable<RcmdFilterInfo> observable = new RecommendObservable<RcmdFilterInfo>(this) {
            @Override
            protected void onResponse(RcmdFilterInfo info) {
                hideLoading();
                // Any group may be missing from the response and then shows an empty grid; options
                // are appended in the order the server sends them.
                if (info.getLeagueTags() != null) {
                    for (LeageFilterInfo league : info.getLeagueTags()) {
                        addOption(0, league.getId(), league.getName());
                    }
                }
                if (info.getTags() != null) {
                    for (TagsFilterinfo tagInfo : info.getTags()) {
                        addOption(1, tagInfo.getId(), tagInfo.getName());
                    }
                }
                if (info.getOddsLevels() != null) {
                    for (OddsFilterInfo odds : info.getOddsLevels()) {
                        addOption(2, odds.getId(), odds.getName());
                    }
                }
                // Must follow the three loops: check finds rows by looking the saved ids up in
                // ids, which is empty until now.
                checkSaved();
                refresh();
            }

            @Override
            protected void onErrors(Throwable e) {
                showError(handleError(e));
            }
        };
        // The service sends these two as "single" and "play_type".
        observable.excuteRxJava(observable.getRcmdFilterInfo(tag, null));
    }

    /**
     * Appends to both parallel lists together so a row keeps the same position in each.
     */
    private void addOption(int type, int id, String name) {
        RcmdDisplayInfo option = new RcmdDisplayInfo();
        option.setName(name);
        options.get(type).add(option);
        ids.get(type).add(id);
    }

    /**
     * Checks again what was saved last time for this tag.
     */
    private void checkSaved() {
        // With no saved pick (empty string), everything stays unchecked.
        String saved = PrefsHelper.getString(this, "rcmddata" + tag, "");
        if (saved == null || "".equals(saved)) {
            return;
        }
        // Other bad content also ends here silently: malformed JSON, a non-numeric id or type, a
        // type above 2 or a short array all throw RuntimeExceptions, and rows ticked before the
        // throw stay ticked.
        try {
            if (fromWeex) {
                RcmdWeexFilterInfo info = new Gson().fromJson(saved, RcmdWeexFilterInfo.class);
                check(0, info.getLeaguetag_ids());
                check(1, info.getTag_ids());
                check(2, info.getOdds_level());
            } else {
                String[] data = new Gson().fromJson(saved, new TypeToken<String[]>() {
                }.getType());
                // Example: ["1","3,7"] ticks the tag options whose ids are 3 and 7.
                check(Integer.parseInt(data[0]), data[1]);
            }
        } catch (RuntimeException e) {
            // Saved in the other format for this key: start with nothing checked.
        }
    }

    /**
     * Ids the server no longer offers are skipped, so a vanished league simply drops out of the
     * pick; spaces around ids are trimmed, so "3, 7" also works.
     */
    private void check(int type, String idList) {
        if (idList == null || "".equals(idList)) {
            return;
        }
        for (String id : idList.split(",")) {
            int index = ids.get(type).indexOf(Integer.parseInt(id.trim()));
            if (index >= 0) {
                options.get(type).get(index).setCheck(true);
            }
        }
    }

    /**
     * Reached from an adapter click with the group and row; unchecking only clears that row and
     * leaves the other rows as they are.
     */
    private void toggle(int type, int position) {
        RcmdDisplayInfo option = options.get(type).get(position);
        boolean check = !option.isCheck();
        if (check) {
            // A new choice clears the other types, and any other odds level.
            for (int i = 0; i < options.size(); i++) {
                // For odds (type 2) its own group is cleared too, tapped row included, which is
                // why setCheck runs after this loop. Example: level A checked, tap B: A and B are
                // cleared, then B is checked.
                if (i != type || type == 2) {
                    uncheckAll(i);
                }
            }
        }
        option.setCheck(check);
        refresh();
    }

    private void uncheckAll(int type) {
        for (RcmdDisplayInfo option : options.get(type)) {
            option.setCheck(false);
        }
    }

    private void refresh() {
        // All three are notified because one tap may have cleared rows in other groups.
        for (RcmdDisplayAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private void save() {
        // Stays 0 when nothing is checked.
        int type = 0;
        StringBuilder checked = new StringBuilder();
        // Walks groups and rows in display order; because toggle keeps the checked rows in one
        // group, type ends as that group and checked holds its ids joined by commas, e.g. "3,7".
        for (int i = 0; i < options.size(); i++) {
            for (int j = 0; j < options.get(i).size(); j++) {
                if (options.get(i).get(j).isCheck()) {
                    if (checked.length() > 0) {
                        checked.append(",");
                    }
                    checked.append(ids.get(i).get(j));
                    type = i;
                }
            }
        }
        String idList = checked.toString();
        // With nothing checked, the object form has no field set and the array form is ["0",""];
        // checkSaved reads both as no pick.
        if (fromWeex) {
            RcmdWeexFilterInfo info = new RcmdWeexFilterInfo();
            if (!"".equals(idList)) {
                if (type == 0) {
                    info.setLeaguetag_ids(idList);
                } else if (type == 1) {
                    info.setTag_ids(idList);
                } else {
                    info.setOdds_level(idList);
                }
            }
            PrefsHelper.setString(this, "rcmddata" + tag, new Gson().toJson(info));
        } else {
            // Also records the filtered tag under "filtertag" and raises the static fromFilter
            // flag on RecommendDetailFragment before closing.
            PrefsHelper.setString(this, "rcmddata" + tag, new Gson().toJson(new String[]{String.valueOf(type), idList}));
            PrefsHelper.setInt(this, "filtertag", tag);
            RecommendDetailFragment.fromFilter = true;
        }
        finish();
    }
}
