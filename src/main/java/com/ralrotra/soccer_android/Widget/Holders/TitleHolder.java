/*
 * Shows one index letter of a country list, with that letter's countries laid out in a nested
 * four-column grid. bindData copies the country names into a list the holder owns and upper-cases
 * the letter. It then installs a fresh CountryIndexAdapter and GridLayoutManager on the inner
 * RecyclerView. The private CountryHolder binds each name after passing it through
 * StringUtil.subString with 5.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.IndexData;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.StringUtil;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;

import io.realm.RealmList;

public class TitleHolder extends CommonViewHolder<IndexData> {

    public TextView tvIndex;
    public RecyclerView rvCountry;
    private CountryIndexAdapter adapter;
    private GridLayoutManager manager;
    /**
     * Created once in initView and reused on every bind, so the adapter reads a list kept by this
     * holder rather than the model's own list.
     */
    private RealmList<String> countryList;

    public TitleHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.item_country_title);
    }

    @Override
    public void bindData(IndexData data) {
        // Cleared before refilling, so each bind shows only the current letter's countries and no
        // names left over from a previous bind.
        countryList.clear();
        for(String countryName:data.getCountryName()){
            countryList.add(countryName);
        }
        tvIndex.setText(data.getIndexLetter().toUpperCase());
        // A new adapter and layout manager are created on every bind, and both wrap the same
        // refilled countryList.
        adapter = new CountryIndexAdapter(countryList);
        manager = new GridLayoutManager(context, 4);
        rvCountry.setAdapter(adapter);
        rvCountry.setLayoutManager(manager);
        adapter.notifyDataSetChanged();
        adapter.isFooterVisible(false);

    }

    @Override
    protected void initView() {
        tvIndex=(TextView)itemView.findViewById(R.id.tv_title_index);
        rvCountry=(RecyclerView)itemView.findViewById(R.id.rv_item_country);
        countryList=new RealmList<>();
    }

    private class CountryIndexAdapter extends BaseAdapter<String,CountryHolder>{

        public CountryIndexAdapter(RealmList<String> data) {
            super(data);
        }

        @Override
        protected CountryHolder initViewHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(parent.getContext(),parent);
        }
    }

    private class CountryHolder extends CommonViewHolder<String>{

        private TextView tvCountry;
        
        public CountryHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_country);
        }

        @Override
        public void bindData(String data) {
            tvCountry.setText(StringUtil.subString(data,5));
        }

        @Override
        protected void initView() {
            tvCountry=(TextView)itemView.findViewById(R.id.tv_country);
        }
    }
}
