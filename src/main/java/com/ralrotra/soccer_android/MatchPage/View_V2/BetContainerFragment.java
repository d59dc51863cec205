/*
 * Holds the odds tabs for one match; a radio group picks which of four child fragments is shown in
 * fl_container. switchFragment hides every existing child, then adds the selected one the first
 * time or shows it after that, all in one transaction. Children are kept in fields and tagged, so
 * after a state restore they are found again instead of being added twice. Each child gets the
 * match JSON string, and the three BetCommonFragment children also get their category code.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.MicrospotUtils;

public class BetContainerFragment extends BaseFragment {


    @BindView(R.id.rg_bet)
    RadioGroup rgBet;
    private BetCommonFragment euFrag;
    private BetCommonFragment asFrag;
    private BetCommonFragment ouFrag;
    private BetSpecialFragment chinaFrag;

    /**
     * The order maps radio buttons to switchFragment indexes: rb_eu 0, rb_as 1, rb_ou 2, rb_china
     * 3.
     */
    private int[] tabIDs = {
            R.id.rb_eu, R.id.rb_as, R.id.rb_ou,R.id.rb_china,
    };

    /**
     * Match JSON string, passed unchanged into every child's arguments.
     */
    private String matchInfo;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bet_container, container, false);
        ButterKnife.bind(this, view);

        matchInfo = getArguments().getString("marchinfo");

        // After a restore the child manager already holds the children, and looking them up by the
        // tags used in switchFragment points the fields at them again. A tag that is not found
        // leaves its field null, so that child is created when it is first selected.
        if (savedInstanceState != null) {
            FragmentManager manager = getChildFragmentManager();
            euFrag = (BetCommonFragment) manager.findFragmentByTag("eu");
            asFrag = (BetCommonFragment) manager.findFragmentByTag("as");
            ouFrag = (BetCommonFragment) manager.findFragmentByTag("ou");
            chinaFrag = (BetSpecialFragment) manager.findFragmentByTag("china");
        }

        // The European tab is shown first each time the view is created.
        switchFragment(0);

        setListener();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            MicrospotUtils.pushCustomKVEvent(getContext(), "score_odds");
        }
    }

    private void switchFragment(int index){
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding everything first means only the selected child stays visible after the commit.
        hideAllFragment(transaction);
        switch (index){
            case 0:
                MicrospotUtils.pushCustomKVEvent(getContext(), "score_odds_European");
                if (euFrag == null){
                    euFrag = new BetCommonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("marchinfo", matchInfo);
                    bundle.putString("bet_cate", "eu");

                    euFrag.setArguments(bundle);
                    // This tag must match the lookup in onCreateView for the child to be found
                    // after a restore.
                    transaction.add(R.id.fl_container, euFrag, "eu");
                }else{
                    transaction.show(euFrag);
                }
                break;
            case 1:
                MicrospotUtils.pushCustomKVEvent(getContext(), "score_odds_Asia");
                if (asFrag == null){
                    asFrag = new BetCommonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("marchinfo", matchInfo);
                    bundle.putString("bet_cate", "as");
                    asFrag.setArguments(bundle);
                    transaction.add(R.id.fl_container, asFrag, "as");
                }else{
                    transaction.show(asFrag);
                }
                break;
            case 2:
                MicrospotUtils.pushCustomKVEvent(getContext(), "score_odds_OU");
                if (ouFrag == null){
                    ouFrag = new BetCommonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("marchinfo", matchInfo);
                    bundle.putString("bet_cate", "ou");
                    ouFrag.setArguments(bundle);
                    transaction.add(R.id.fl_container, ouFrag, "ou");
                }else{
                    transaction.show(ouFrag);
                }
                break;
            case 3:
                MicrospotUtils.pushCustomKVEvent(getContext(), "score_odds_OU");
                if (chinaFrag == null){
                    chinaFrag = new BetSpecialFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("marchinfo", matchInfo);
                    chinaFrag.setArguments(bundle);
                    transaction.add(R.id.fl_container, chinaFrag, "china");
                }else{
                    transaction.show(chinaFrag);
                }
                break;
        }
        transaction.commit();
    }

    private void setListener() {
        rgBet.setOnCheckedChangeListener((group, checkedId) -> {
            // Matching ids against tabIDs turns the checked button into an index; an id that is
            // not in the array switches nothing.
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    switchFragment(i);
                }
            }
        });
    }

    private void hideAllFragment(FragmentTransaction transaction){
        if (euFrag != null) transaction.hide(euFrag);
        if (asFrag != null)transaction.hide(asFrag);
        if (ouFrag != null)transaction.hide(ouFrag);
        if (chinaFrag != null) transaction.hide(chinaFrag);
    }
}
