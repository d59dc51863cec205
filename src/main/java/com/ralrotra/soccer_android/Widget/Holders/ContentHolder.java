/*
 * Shows an IndexData as a two-column grid of leagues with check toggles. bindData copies the
 * leagues into a list the holder owns and builds a new LeagueAdapter on every bind. The adapter's
 * click callback flips a league's checked flag, redraws that cell and reports the league to
 * OnItemCheckedListener. LeagueHolder draws each cell from the Leagueinfo: its name, the checked
 * or idle style and its count.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.IndexData;
import com.ralrotra.soccer_android.Models.Leagueinfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.StringUtil;
import com.ralrotra.soccer_android.Widget.Adapters.BaseAdapter;
import com.ralrotra.soccer_android.Widget.Adapters.OnRecyclerviewitemClickListener;

import io.realm.RealmList;

public class ContentHolder extends CommonViewHolder<IndexData> {

    private RecyclerView rvLeagues;
    /**
     * Created once in initView and reused for every bind. The adapter reads its items from this
     * list.
     */
    private RealmList<Leagueinfo> list;
    private LeagueAdapter adapter;
    private GridLayoutManager manager;
    private OnItemCheckedListener listener;

    public ContentHolder(Context context, ViewGroup root, OnItemCheckedListener listener) {
        super(context, root, R.layout.item_country_content);
        this.listener = listener;
    }

    @Override
    public void bindData(IndexData indexData) {
        // Emptied first because the list is reused, so leagues from the previous IndexData would
        // otherwise remain ahead of the new ones.
        list.clear();
        for (Leagueinfo leagueinfo: indexData.getLeagueinfos()){
            list.add(leagueinfo);
        }
        // The checked state lives on each Leagueinfo object itself. A click flips it,
        // notifyItemChanged redraws that cell through LeagueHolder.bindData, and the listener then
        // receives the league in its new state. For example, clicking an unchecked league sets it
        // to checked, and its cell turns to the select background with a "-" sign.
        adapter = new LeagueAdapter(list, (view, position) -> {
            boolean temp = !list.get(position).isChecked();
            list.get(position).setChecked(temp);
            adapter.notifyItemChanged(position);
            if (listener != null) {
                listener.onChecked(list.get(position));
            }
        });
        // A fresh grid with two columns is built on each bind, together with the new adapter.
        manager = new GridLayoutManager(context, 2);
        rvLeagues.setLayoutManager(manager);
        rvLeagues.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.isFooterVisible(false);
    }

    @Override
    protected void initView() {
        rvLeagues = itemView.findViewById(R.id.rv_leagues);
        list = new RealmList<>();
    }

    /**
     * Creates one LeagueHolder per league. Binding passes straight through to BaseAdapter.
     */
    private class LeagueAdapter extends BaseAdapter<Leagueinfo, LeagueHolder> {

        public LeagueAdapter(RealmList<Leagueinfo> list) {
            super(list);
        }

        public LeagueAdapter(RealmList<Leagueinfo> list, OnRecyclerviewitemClickListener listener) {
            super(list, listener);
        }

        @Override
        protected LeagueHolder initViewHolder(ViewGroup parent, int viewType) {
            return new LeagueHolder(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }
    }

    private class LeagueHolder extends CommonViewHolder<Leagueinfo> {

        public RelativeLayout rlLeague;
        private TextView tvLeagueName, tvLeagueNo, tvAdd;

        public LeagueHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_league);
        }

        @Override
        public void bindData(Leagueinfo leagueinfo) {
            // A null or empty Chinese name falls back to getName. In both cases the text goes
            // through StringUtil.subString with 6 before it is shown.
            if (leagueinfo.getNameCHS() != null) {
                if ("".equals(leagueinfo.getNameCHS())) {
                    tvLeagueName.setText(StringUtil.subString(leagueinfo.getName(), 6));
                } else {
                    tvLeagueName.setText(StringUtil.subString(leagueinfo.getNameCHS(), 6));
                }
            } else {
                tvLeagueName.setText(StringUtil.subString(leagueinfo.getName(), 6));
            }
            // Both branches set the background, all three colours and the sign, so a recycled cell
            // never keeps styling from the other state.
            if (leagueinfo.isChecked()) {
                rlLeague.setBackground(context.getResources().getDrawable(R.drawable.league_select));
                tvLeagueName.setTextColor(context.getResources().getColor(R.color.white));
                tvLeagueNo.setTextColor(context.getResources().getColor(R.color.white));
                tvAdd.setTextColor(context.getResources().getColor(R.color.white));
                tvAdd.setText("-");
            } else {
                rlLeague.setBackground(context.getResources().getDrawable(R.drawable.league_idle));
                tvLeagueName.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                tvLeagueNo.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                tvAdd.setTextColor(context.getResources().getColor(R.color.blue_232b8c));
                tvAdd.setText("+");
            }
            // The count is shown in parentheses, so a count of 12 appears as "(12)".
            tvLeagueNo.setText("(" + leagueinfo.getCount() + ")");
        }

        @Override
        protected void initView() {
            rlLeague = itemView.findViewById(R.id.rl_league);
            tvLeagueName = itemView.findViewById(R.id.tv_item_league_name);
            tvLeagueNo = itemView.findViewById(R.id.tv_item_league_no);
            tvAdd = itemView.findViewById(R.id.tv_add_remove);
        }
    }

    /**
     * Called after each toggle with the clicked league, whose checked flag has already been
     * flipped.
     */
    public interface OnItemCheckedListener {
        void onChecked(Leagueinfo leagueinfo);
    }
}
