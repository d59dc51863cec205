/*
 * Empty base, extended by CountryFilterNewFragment, adding nothing to BaseFragment.
 */
package com.ralrotra.soccer_android.FilterPage.View_V2;

import com.ralrotra.soccer_android.Base.BaseFragment;

public class FilterRootFragment extends BaseFragment {
}
