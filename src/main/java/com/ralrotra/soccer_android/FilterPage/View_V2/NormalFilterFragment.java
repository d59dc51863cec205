/*
 * Shows the leagues of one filter page as a two-column checkable grid and tracks which ones the
 * user picked. onCreateView reads the page tag, tab id, page key and a league list sent as JSON in
 * the arguments, orders the leagues, then calls initView. initView narrows the list by tag,
 * restores a saved selection from preferences, and wires the grid and the three bulk checkboxes.
 * Every handler edits the checked flags and filterResult together, then calls countMathces to
 * refresh the summary text and the select-all box. Callers read the selection through
 * getFilterResult and getSeleced, or reset it with clearFilterResult.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrotra.soccer_android.Models.LeagueWrapperInfo;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Widget.Adapters.FilterAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class NormalFilterFragment extends FilterRootFragment {
    @BindView(R.id.rv_common_filter)
    RecyclerView rvFilter;
    @BindView(R.id.tv_select_amount)
    TextView tvSelected;
    @BindView(R.id.btn_select_all)
    CheckBox rbSelectAll;
    @BindView(R.id.btn_select_not_all)
    CheckBox rbSelectNot;
    @BindView(R.id.btn_select_primary)
    CheckBox rbPrimary;

    /**
     * Selected leagues, kept in step with each item's checked flag; getFilterResult hands this
     * same list out.
     */
    private ArrayList<Leagueinfo> filterResult = new ArrayList<>();
    private FilterAdapter level1Adapter;
    private LeagueWrapperInfo wrapperInfo;
    private GridLayoutManager level1Manager;
    /**
     * All leagues from the arguments, sorted ascending by order.
     */
    private RealmList<Leagueinfo> leagueinfos = new RealmList<>();
    /**
     * totalMatch is the summed count of the leagues shown for the current tag and is the target
     * that countMathces compares against.
     */
    private int totalMatch = 0, currentSelectedPage;
    private String tag = "";
    /**
     * The leagues actually shown in the grid, a subset of leagueinfos chosen by tag.
     */
    private RealmList<Leagueinfo> level1List = new RealmList<>();
    private String currentPage = "";
    private boolean selectedAll;
    private int pageid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_normal_filter, container, false);
        ButterKnife.bind(this, view);

        tag = getArguments().getString("tag");
        pageid = getArguments().getInt("currentTab");
        wrapperInfo = new Gson().fromJson(getArguments().getString("league"), new TypeToken<LeagueWrapperInfo>() {
        }.getType());
        Log.d("vh", ("wrapperInfo: " + new Gson().toJson(wrapperInfo)));
        currentPage = getArguments().getString("currentpage");

        // Whether the last saved state for this page key was "select all", which decides in
        // initView how the selection is restored.
        selectedAll = PrefsHelper.getBool(getContext(), "selectedall" + currentPage, false);
        Log.d("vh", "selectedall" + currentPage + " " + selectedAll);
        // Without league data, initView never runs, so the grid has no adapter and the checkbox
        // listeners are never set.
        if (wrapperInfo == null) return view;
        RealmList<Leagueinfo> uniquetournaments = wrapperInfo.getUniquetournaments();
        leagueinfos.clear();
        // Orders the leagues by sorting their order values and then appending matching leagues for
        // each value in turn. For orders 2, 1, 2 the sorted values are 1, 2, 2, and the second 2
        // finds leagues that are already added. The contains check stops them from being added
        // twice.
        ArrayList<Integer> add = new ArrayList<>();
        for (Leagueinfo leagueinfo : uniquetournaments) {
            add.add(leagueinfo.getOrder());
        }
        Collections.sort(add);
        for (int i : add) {
            for (Leagueinfo leagueinfo : uniquetournaments) {
                if (leagueinfo.getOrder() == i) {
                    if (!leagueinfos.contains(leagueinfo)) {
                        leagueinfos.add(leagueinfo);
                    }
                }
            }
        }

        initView();
        Log.d("vh", "leagueinfos: " + new Gson().toJson(leagueinfos));
        return view;
    }

    /**
     * Rebuilds the shown list, the total and the selection from scratch, so all three lists and
     * totalMatch are cleared first.
     */
    private void initView() {
        level1List.clear();
        filterResult.clear();
        totalMatch = 0;
        // "all" keeps every league and "cup" keeps only cup leagues, also hiding the primary
        // button. Any other tag leaves the grid empty with a total of 0.
        switch (tag) {
            case "all":
                for (Leagueinfo leagueinfo : leagueinfos) {
                    level1List.add(leagueinfo);
                    totalMatch += leagueinfo.getCount();
                }
                break;
            case "cup":
                for (Leagueinfo leagueinfo : leagueinfos) {
                    if (leagueinfo.isCup()) {
                        level1List.add(leagueinfo);
                        totalMatch += leagueinfo.getCount();
                    }
                }
                rbPrimary.setVisibility(View.GONE);
                break;
        }


        // A saved selection is restored only when this tab id equals the last saved page for the
        // key; a missing value defaults to 0. Otherwise every league starts unchecked.
        if (pageid == PrefsHelper.getInt(getContext(), "lastsavepage" + currentPage, 0)) {
            if (selectedAll) {
                switch (tag) {
                    case "all":
                        for (Leagueinfo leagueinfo : level1List) {
                            leagueinfo.setChecked(true);
                            filterResult.add(leagueinfo);
                            Log.d("vh", "seleced xyz");
                        }
                        break;
                    case "cup":
                        for (Leagueinfo leagueinfo : level1List) {
                            leagueinfo.setChecked(true);
                            filterResult.add(leagueinfo);
                        }
                        break;
                }
            } else {
                // Reads the saved selection as a JSON list, defaulting to an empty array. Leagues
                // are matched by league id against the full sorted list, not only the shown ones,
                // and the break stops one league from being added once per duplicate saved entry.
                ArrayList<Leagueinfo> filter = new Gson().fromJson(PrefsHelper.getString(getContext(), "filter" + currentPage, "[]"), new TypeToken<ArrayList<Leagueinfo>>() {
                }.getType());
                if (filter != null) {
                    for (Leagueinfo leagueinfo : leagueinfos) {
                        for (Leagueinfo leagueinfo1 : filter) {
                            if (leagueinfo1.getLeagueID() == leagueinfo.getLeagueID()) {
                                leagueinfo.setChecked(true);
                                filterResult.add(leagueinfo);
                                break;
                            }
                        }
                    }
                }
            }
        }

        Log.d("filter", filterResult.size() + " / " + tag);
        // Toggles the tapped league. Checking it appends it, and unchecking removes every entry
        // with the same league id, so a league added twice is fully cleared.
        level1Adapter = new FilterAdapter(level1List, (view, position) -> {
            Leagueinfo leagueinfo = level1List.get(position);
            leagueinfo.setChecked(!leagueinfo.isChecked());
            level1Adapter.notifyItemChanged(position);
            if (leagueinfo.isChecked()) {
                filterResult.add(leagueinfo);
            } else {
                for (Iterator<Leagueinfo> iterator = filterResult.iterator(); iterator.hasNext(); ) {
                    Leagueinfo next = iterator.next();
                    if (leagueinfo.getLeagueID() == next.getLeagueID()) {
                        iterator.remove();
                    }
                }
            }

            countMathces();
        });
        level1Manager = new GridLayoutManager(getContext(), 2);
        level1Adapter.isFooterVisible(false);
        level1Adapter.notifyDataSetChanged();
        rvFilter.setAdapter(level1Adapter);
        rvFilter.setLayoutManager(level1Manager);
        ViewCompat.setNestedScrollingEnabled(rvFilter, false);
        level1Adapter.notifyDataSetChanged();
        // Each bulk button first unchecks the other two and empties the selection. Checking
        // "select all" selects every shown league, and unchecking it clears them all.
        rbSelectAll.setOnClickListener(view -> {
            rbPrimary.setChecked(false);
            rbSelectNot.setChecked(false);
            filterResult.clear();
            if (rbSelectAll.isChecked()) {
                switch (tag) {
                    case "all":
                        for (Leagueinfo leagueinfo : level1List) {
                            leagueinfo.setChecked(true);
                            filterResult.add(leagueinfo);
                        }
                        break;
                    case "cup":
                        for (Leagueinfo leagueinfo : level1List) {
                            leagueinfo.setChecked(true);
                            filterResult.add(leagueinfo);
                        }
                        break;
                }
            } else {
                for (Leagueinfo leagueinfo : level1List) {
                    leagueinfo.setChecked(false);
                }
            }

            level1Adapter.notifyDataSetChanged();
            countMathces();
        });
        rbPrimary.setOnClickListener(view -> {
            rbSelectNot.setChecked(false);
            rbSelectAll.setChecked(false);
            filterResult.clear();
            // Selects only the shown leagues whose primary level is 1. Unchecking the box clears
            // every checked flag.
            if (rbPrimary.isChecked()) {
                for (Leagueinfo leagueinfo : level1List) {
                    if (leagueinfo.getPrimaryLevel() == 1) {
                        leagueinfo.setChecked(true);
                        filterResult.add(leagueinfo);
                    }
                }
            } else {
                for (Leagueinfo leagueinfo : level1List) {
                    leagueinfo.setChecked(false);
                }
            }
            level1Adapter.notifyDataSetChanged();
            countMathces();
        });
        // invert the current selection
        rbSelectNot.setOnClickListener(view -> {
            rbPrimary.setChecked(false);
            rbSelectAll.setChecked(false);

            // The checked flags are first rebuilt from filterResult by league id, so the inversion
            // works from the recorded selection. With A, B and C shown and only A selected, the
            // result is B and C, checked.
            for (Leagueinfo leagueinfo : level1List) {
                leagueinfo.setChecked(false);
            }
            for (Leagueinfo position : level1List) {
                for (Leagueinfo lea : filterResult) {
                    if (position.getLeagueID() == lea.getLeagueID()) {
                        position.setChecked(true);
                        break;
                    }
                }
            }

            filterResult.clear();
            for (Leagueinfo leagueinfo : level1List) {
                if (!leagueinfo.isChecked()) {
                    filterResult.add(leagueinfo);
                    leagueinfo.setChecked(true);
                }else {
                    leagueinfo.setChecked(false);
                }
            }
            for (Leagueinfo leagueinfo : filterResult) {
                leagueinfo.setChecked(true);
            }

            level1Adapter.notifyDataSetChanged();
            countMathces();
        });
        countMathces();
    }

    /**
     * Returns the live list, not a copy, so later changes in this fragment show up in the caller's
     * reference.
     */
    public ArrayList<Leagueinfo> getFilterResult() {
        Log.d("vh", "size: " + filterResult.size());
        return filterResult;
    }

    /**
     * Reports the select-all box, which countMathces keeps ticked whenever the selected count
     * equals the total.
     */
    public boolean getSeleced() {
        return rbSelectAll.isChecked();
    }

    /**
     * Unchecks everything and recounts. This needs initView to have run, because it uses the
     * adapter.
     */
    public void clearFilterResult() {
        filterResult.clear();
        for (Leagueinfo leagueinfo : level1List) {
            leagueinfo.setChecked(false);
        }
        level1Adapter.notifyDataSetChanged();

        countMathces();
    }

    /**
     * Sums the counts of the selected leagues into the summary label and syncs the select-all box.
     * For a total of 12, a sum of 12 ticks it and a sum of 5 unticks it; a sum above the total
     * leaves it as is. With nothing shown, 0 equals 0, so the box is ticked.
     */
    private void countMathces() {
        int i = 0;
        for (Leagueinfo leagueinfo : filterResult) {
            i += leagueinfo.getCount();
        }
        tvSelected.setText("已选中" + i + "场赛事");
        if (i == totalMatch) {
            rbSelectAll.setChecked(true);
        } else if (i < totalMatch) {
            rbSelectAll.setChecked(false);
        }
    }
}
