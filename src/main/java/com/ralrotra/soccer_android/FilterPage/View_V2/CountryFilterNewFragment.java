/*
 * A fragment whose only behaviour is inflating the new country filter layout; everything else
 * comes from FilterRootFragment and BaseFragment.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.R;

public class CountryFilterNewFragment extends FilterRootFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_country_filter_new, container, false);
    }

}
