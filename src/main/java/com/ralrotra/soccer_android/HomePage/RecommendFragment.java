/*
 * Shows a two-tab recommendation screen that switches one container between two
 * RecommendDetailFragment children using a radio group. Each child is created the first time it is
 * selected and added with an integer "tag" argument. After that it is only hidden and shown, so
 * both children keep their state while the other is visible. The filter button passes a matching
 * tag to the filter screen.
 */
package com.ralrotra.soccer_android.HomePage;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.RcmdFilterPage.RcmdFilterActivity;
import com.ralrotra.soccer_android.RecommendPage.RecommendDetailFragment;
import com.ralrotra.soccer_android.Utils.IntentUtil;

public class RecommendFragment extends BaseFragment{

    @BindView(R.id.rg_rcmd)
    RadioGroup rgRcmd;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    /**
     * A button's position in this array is the index switchFragment expects: rb_single maps to 0
     * and rb_double to 1.
     */
    private int[] tabIDs = new int[]{R.id.rb_single, R.id.rb_double};

    private RecommendDetailFragment singleFragment;
    private RecommendDetailFragment doubleFragemnt;
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        // Shows the single-tab child before the listener is attached, so the first display does
        // not depend on a checked-change event.
        switchFragment(0);
        setListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume this re-shows the child that matches the checked button. If neither
        // button is checked, nothing is switched.
        if(rgRcmd.getCheckedRadioButtonId() == R.id.rb_single){
            switchFragment(0);
            Log.d("vh","00000");
        }else if(rgRcmd.getCheckedRadioButtonId() == R.id.rb_double){
            switchFragment(1);
            Log.d("vh","11111");
        }
    }

    /**
     * Builds one transaction that first hides every existing child and then adds or shows the
     * chosen one, so at most one child is visible once it commits. Index 0 creates its child with
     * tag 1 and index 1 with tag 0; any other index only hides. Example: selecting rb_double first
     * gives index 1, which creates the second child with tag 0 in fl_rcmd_container.
     */
    private void switchFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        //第一步：隐藏所有Fragment
        hideAllFragment(ft);
        switch (index) {
            case 0:
                if (singleFragment == null) {
                    singleFragment = new RecommendDetailFragment();
                    singleFragment.setUserVisibleHint(true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 1);
                    singleFragment.setArguments(bundle);
                    ft.add(R.id.fl_rcmd_container, singleFragment);
                } else {
                    singleFragment.setUserVisibleHint(true);
                    ft.show(singleFragment);
                }
                break;
            case 1:
                if (doubleFragemnt == null) {
                    doubleFragemnt = new RecommendDetailFragment();
                    doubleFragemnt.setUserVisibleHint(true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 0);
                    doubleFragemnt.setArguments(bundle);
                    ft.add(R.id.fl_rcmd_container, doubleFragemnt);
                } else {
                    doubleFragemnt.setUserVisibleHint(true);
                    ft.show(doubleFragemnt);
                }
                break;

            default:
                break;
        }
        ft.commit();
    }

    /**
     * Children that were never created are skipped. Each hidden child also has its visible hint
     * cleared, so it can tell it is off screen.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (singleFragment != null) {
            ft.hide(singleFragment);
            singleFragment.setUserVisibleHint(false);
        }
        if (doubleFragemnt != null) {
            ft.hide(doubleFragemnt);
            doubleFragemnt.setUserVisibleHint(false);
        }

    }

    private void setListener() {
        // A checked ID that is not in tabIDs leaves the current child unchanged.
        rgRcmd.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIDs.length; i++) {
                if (tabIDs[i] == checkedId) {
                    switchFragment(i);
                }
            }
        });
        btnFilter.setOnClickListener(v -> {
            // The filter screen gets tag 1 when the single tab is checked and 0 otherwise,
            // matching the tags given to the two children.
            int tag=0;
            int id = rgRcmd.getCheckedRadioButtonId();
            if(id==R.id.rb_single){
                tag=1;
            }else{
                 id= rgRcmd.getCheckedRadioButtonId();
            }
            IntentUtil.redirectToNextActivity(getContext(), RcmdFilterActivity.class, "tag", tag);


        });

    }
}
