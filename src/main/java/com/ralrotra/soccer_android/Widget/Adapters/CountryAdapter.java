/*
 * Feeds an indexable list of IndexData entries, made of letter title rows and content rows.
 * setDatas keeps its own reference to the entries so that title rows can find the entry whose
 * index letter matches their title. Content rows bind their entry directly and forward checked
 * leagues to the OnItemCheckedListener.
 */
package com.ralrotra.soccer_android.Widget.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralrotra.soccer_android.Models.CountryInfo;
import com.ralrotra.soccer_android.Models.IndexData;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.Widget.Holders.ContentHolder;
import com.ralrotra.soccer_android.Widget.Holders.TitleHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CountryAdapter extends IndexableAdapter<IndexData> {

    private HashMap<String,CountryInfo> map=new HashMap<>();
    private OnItemCheckedListener listener;
    private ArrayList<IndexData> indexList;

    public CountryAdapter() {
    }

    public CountryAdapter(OnItemCheckedListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleHolder(parent.getContext(), parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // The lambda calls listener with no null test, so rows that report a check need the
        // constructor that takes a listener.
        return new ContentHolder(parent.getContext(),parent,(leagueinfo)->listener.onChecked(leagueinfo));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        TitleHolder holder1= (TitleHolder) holder;
        // Compares the title with the upper-cased index letter, so an entry with "a" matches title
        // "A". Only the first match is bound; if none matches, the holder keeps what it showed
        // before. setDatas must run first, since indexList starts null.
        for(IndexData data:indexList){
            if(indexTitle.equals(data.getIndexLetter().toUpperCase())){
                holder1.bindData(data);
                break;
            }
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexData entity) {
        ContentHolder holder1= (ContentHolder) holder;
        holder1.bindData(entity);

    }

    public interface OnItemCheckedListener{
        void onChecked(Leagueinfo leagueinfo);
    }

    public interface OnIndexItemClickListener{
        void click(String letter);
    }

    @Override
    public void setDatas(List<IndexData> datas) {
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        indexList= (ArrayList<IndexData>) datas;
        super.setDatas(datas);
    }
}
