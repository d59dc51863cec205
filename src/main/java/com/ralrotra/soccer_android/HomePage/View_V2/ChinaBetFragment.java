/*
 * Fragment that only shows the fragment_china_bet layout, holding no state and loading nothing;
 * the view is inflated without attaching, so the container adds it itself.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Base.BaseFragment;
import com.ralrotra.soccer_android.R;

public class ChinaBetFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_china_bet, container, false);
    }
}
