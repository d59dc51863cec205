/*
 * Lets the user pick leagues, grouped by nation under index letters, and keeps the chosen set in
 * filterResult for the hosting screen to read. onCreateView parses the league list passed as JSON
 * in the arguments, clones each league into leagueinfos and sums their match counts. initIndex
 * then restores any saved selection and builds the adapter. operateData fills the adapter and
 * wires the select-all and invert buttons. Each button handler refreshes the adapter and recounts
 * through countMathces, and selections are compared by league ID rather than by object.
 */
package com.ralrotra.soccer_android.FilterPage;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.Models.IndexData;
import com.ralrotra.soccer_android.Models.LeagueWrapperInfo;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.PrefsHelper;
import com.ralrotra.soccer_android.Widget.Adapters.CountryAdapter;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import me.yokeyword.indexablerv.IndexableLayout;

public class CountryFragment extends BaseFragment {

    private LeagueWrapperInfo wrapperInfo;
    @BindView(R.id.index_country)
    IndexableLayout indexableLayout;
    @BindView(R.id.tv_country_selected_matches)
    TextView tvSelectedMatchCount;
    @BindView(R.id.tv_country_all_selected)
    CheckBox cbAllSelected;
    @BindView(R.id.tv_select_amount)
    TextView tvSelected;
    @BindView(R.id.btn_select_all)
    CheckBox rbSelectAll;
    @BindView(R.id.btn_select_not_all)
    CheckBox rbSelectNot;

    /**
     * Leagues currently selected. getFilterResult hands out this same list rather than a copy.
     * Entries restored from preferences are separate objects from those in leagueinfos, so code
     * matches them by league ID.
     */
    private ArrayList<Leagueinfo> filterResult = new ArrayList<>();

    public ArrayList<Leagueinfo> getFilterResult() {
        return filterResult;
    }

    private CountryAdapter countryAdapter;
    private LinearLayoutManager countryManager;

    /**
     * Per-fragment clones of the passed leagues; their checked flags are what the adapter and the
     * buttons toggle.
     */
    private RealmList<Leagueinfo> leagueinfos = new RealmList<>();
    /**
     * Sum of getCount over leagueinfos, compared in countMathces to decide the select-all box.
     */
    private int totalMatch = 0;
    /**
     * Tab id this fragment was created for; the saved selection is restored only when it equals
     * the last saved tab.
     */
    private int pageid;
    private int lastPage;
    private String currentPage = "";
    private boolean selectedall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contray, container, false);

        // Argument "league" holds a JSON LeagueWrapperInfo. If it parses to null the method
        // returns right after binding views, so no adapter or button listeners are set.
        wrapperInfo = new Gson().fromJson(getArguments().getString("league"), new TypeToken<LeagueWrapperInfo>() {
        }.getType());
        currentPage = getArguments().getString("currentpage" + currentPage);
        selectedall = PrefsHelper.getBool(getContext(), "selectedall" + currentPage, false);
        pageid = getArguments().getInt("currentTab");
        ButterKnife.bind(this, view);
        if (wrapperInfo == null) return view;
        for (Leagueinfo leagueinfo : wrapperInfo.getUniquetournaments()) {
            leagueinfos.add(leagueinfo.clone());
        }
        // For example, leagues with counts 3, 5 and 2 give a totalMatch of 10.
        for (Leagueinfo leagueinfo : leagueinfos) {
            totalMatch += leagueinfo.getCount();
        }

        // initIndex must run before operateData, because operateData calls setDatas on the adapter
        // that initIndex creates.
        initIndex();
        operateData();
        return view;
    }

    private void initIndex() {

        // The saved selection belongs to whichever tab was confirmed last; any other tab starts
        // with nothing selected.
        lastPage = PrefsHelper.getInt(getContext(), "lastsavepage" + currentPage, 0);
        if (pageid == lastPage) {

            // With select-all saved, every league is checked and added, and any saved list is
            // ignored.
            if (selectedall) {

                for (Leagueinfo leagueinfo : leagueinfos) {
                    leagueinfo.setChecked(true);
                    filterResult.add(leagueinfo);
                }
            } else {
                // The saved JSON list defaults to "[]", so nothing is selected when none was
                // stored. IDs found in it get their clone checked, while the deserialized objects
                // themselves are what enter filterResult.
                ArrayList<Leagueinfo> list = new Gson().fromJson(PrefsHelper.getString(getContext(), "filter" + currentPage, "[]"), new TypeToken<ArrayList<Leagueinfo>>() {
                }.getType());

                for (Leagueinfo leagueinfo : leagueinfos) {
                    for (Leagueinfo result : list) {
                        if (result.getLeagueID() == leagueinfo.getLeagueID()) {
                            leagueinfo.setChecked(true);
                            break;
                        }

                    }

                }
                filterResult.addAll(list);
            }
        }
        // Called when a league is toggled. A checked item is appended; an unchecked one removes
        // every entry with the same ID, going through the iterator so removal during the loop is
        // allowed.
        countryAdapter = new CountryAdapter(item -> {
            if (item.isChecked()) {
                filterResult.add(item);
            } else {
                Iterator<Leagueinfo> iterator = filterResult.iterator();
                while (iterator.hasNext()) {
                    Leagueinfo info = iterator.next();
                    if (item.getLeagueID() == info.getLeagueID()) {
                        Log.d("filter", "remove");
                        iterator.remove();
                    }
                }
            }

            countMathces();
        });

        countryManager = new LinearLayoutManager(getContext());
        indexableLayout.setLayoutManager(countryManager);
        indexableLayout.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
        ViewCompat.setNestedScrollingEnabled(indexableLayout, false);

    }

    private void operateData() {

        ArrayList<IndexData> indexDataList = new ArrayList<>();
        // countrys gathers the distinct nation names per head in sorted order; leagues keeps every
        // league under its head in input order.
        Map<String, TreeSet<String>> countrys = new HashMap<>();
        Map<String, ArrayList<Leagueinfo>> leagues = new HashMap<>();
        for (Leagueinfo leagueinfo : leagueinfos) {
            String head = leagueinfo.getNationHead();
            if (countrys.containsKey(head)) {
                TreeSet<String> countryname = countrys.get(head);
                countryname.add(leagueinfo.getNationName());
            } else {
                TreeSet<String> countryname = new TreeSet<>();
                countryname.add(leagueinfo.getNationName());
                countrys.put(head, countryname);
            }

            if (leagues.containsKey(head)) {
                ArrayList<Leagueinfo> leaguesList = leagues.get(head);
                leaguesList.add(leagueinfo);
            } else {
                ArrayList<Leagueinfo> leaguesList = new ArrayList<>();
                leaguesList.add(leagueinfo);
                leagues.put(head, leaguesList);
            }
        }

        // One IndexData per head. For example, leagues A and B under head E with nation England
        // and C under S with Spain give E with {England} and [A, B], and S with {Spain} and [C].
        // HashMap iteration leaves the order of heads in indexDataList unspecified.
        for (Map.Entry<String, TreeSet<String>> entry : countrys.entrySet()) {
            IndexData data = new IndexData();
            data.setIndexLetter(entry.getKey());
            data.setCountryName(entry.getValue());
            if (leagues.get(entry.getKey()) != null) {
                data.setLeagueinfos(leagues.get(entry.getKey()));
            }
            indexDataList.add(data);

        }

        countryAdapter.setDatas(indexDataList);
        countryAdapter.notifyDataSetChanged();
        countMathces();
        // filterResult is rebuilt from scratch: every league when the box is now checked, nothing
        // when it was unchecked.
        rbSelectAll.setOnClickListener(view -> {
            filterResult.clear();
            if (rbSelectAll.isChecked()) {
                for (Leagueinfo leagueinfo : leagueinfos) {
                    leagueinfo.setChecked(true);
                    filterResult.add(leagueinfo);
                }

            } else {
                for (Leagueinfo leagueinfo : leagueinfos) {
                    leagueinfo.setChecked(false);
                }
            }
            countryAdapter.notifyDataSetChanged();
            countMathces();
        });

        // invert the current selection
        rbSelectNot.setOnClickListener(view -> {

            // Flags are first cleared, then set on every league whose ID appears in filterResult,
            // so restored entries count too. The next pass puts each unchecked league into the new
            // filterResult and flips every flag. For example, with leagues 1, 2 and 3 and only 2
            // selected, the result is 1 and 3.
            rbSelectAll.setChecked(false);
            for (Leagueinfo leagueinfo : leagueinfos) {
                leagueinfo.setChecked(false);
            }

            for (Leagueinfo leagueinfo : leagueinfos) {
                for (Leagueinfo result : filterResult) {
                    if (leagueinfo.getLeagueID() == result.getLeagueID()) {
                        leagueinfo.setChecked(true);
                        break;
                    }
                }
            }
            filterResult.clear();
            for (Leagueinfo leagueinfo : leagueinfos) {
                if (!leagueinfo.isChecked()) {
                    filterResult.add(leagueinfo);
                    leagueinfo.setChecked(true);
                } else {
                    leagueinfo.setChecked(false);
                }
            }
            for (Leagueinfo leagueinfo : filterResult) {
                leagueinfo.setChecked(true);
            }
            countryAdapter.notifyDataSetChanged();
            countMathces();

        });

    }

    /**
     * Sums getCount over filterResult and shows it in tvSelected. It checks the select-all box
     * when the sum equals totalMatch and unchecks it when the sum is below; a larger sum leaves
     * the box as it was. For example, 4 of 10 unchecks it.
     */
    private void countMathces() {
        int selectedMatchCount = 0;

        for (Leagueinfo leagueinfo : filterResult) {
            selectedMatchCount += leagueinfo.getCount();
        }
        tvSelected.setText("已选中" + selectedMatchCount + "场赛事");
        if (selectedMatchCount == totalMatch) {
            rbSelectAll.setChecked(true);
        } else if (selectedMatchCount < totalMatch) {
            rbSelectAll.setChecked(false);
        }
    }

    /**
     * Reports the select-all box, which countMathces keeps checked only when the selected count
     * equals the total.
     */
    public boolean getSeleced() {
        return rbSelectAll.isChecked();
    }


}
