/*
 * Binds one match event to a timeline row made of a minute label, a home side and an away side,
 * with each side having a main and a second TextView. bindData branches first on the event type
 * (goal, substitution, card, corner, freekick) and then on the team. It writes the player name
 * into that side's view with an icon, and sets the visibility of all four side views so only the
 * acting side shows. Home icons sit to the right of the text and away icons to the left, so the
 * two columns mirror each other. initView fills the view fields, and bindData dereferences them.
 */
package com.ralrotra.soccer_android.Widget.Holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrotra.soccer_android.Models.HappenInfo;
import com.ralrotra.soccer_android.R;

public class EventsHolder extends CommonViewHolder<HappenInfo>
{
    /**
     * Main home line: the scorer, the carded or other acting player, or the incoming substitute.
     */
    private TextView tvHomeHappen;
    private TextView tvAwayHappen;
    /**
     * Second home line, used only by substitutions, where it holds the outgoing player; every
     * other matched event hides it.
     */
    private TextView tvHomeHappen2;
    private TextView tvAwayHappen2;
    private TextView tvTime;
    private Context context;

    public EventsHolder(Context context, ViewGroup parent)
    {
        super(context,parent, R.layout.item_what_happen);
        this.context = context;
    }

    @Override
    public void bindData(HappenInfo data)
    {
        // Every bind puts all four side views in the selected state, whether or not they end up
        // visible.
        tvHomeHappen.setSelected(true);
        tvAwayHappen.setSelected(true);
        tvHomeHappen2.setSelected(true);
        tvAwayHappen2.setSelected(true);
        // The minute gets an apostrophe appended, so a time of 67 shows as 67'.
        this.tvTime.setText(data.getTime()+"'");
        // The type checks are separate ifs, but the type strings differ, so at most one branch
        // runs. If the type or team matches none of them, only the time changes, and the side
        // views keep the text, icon and visibility a previous bind left in this reused row.
        if("goal".equals(data.getType())){
            if("home".equals(data.getTeam())){
                // Goals read the name from getScorer(), which must be non-null for goal events.
                this.tvHomeHappen.setText(data.getScorer().getName());
                if(data.isOwngoal()){
                    // Drawable arguments run left, top, right, bottom, so a home icon in the third
                    // slot sits after the name.
                    tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cmpt_now_icon_shoot,0);
                }else if(data.isPenalty()){
                    tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cmpt_now_icon_shoot,0);
                }else {
                    tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cmpt_now_icon_shoot,0);
                }
                // All four visibilities are set in every branch because rows are reused; leaving
                // one out could show a view from the earlier event.
                tvHomeHappen.setVisibility(View.VISIBLE);
                tvAwayHappen.setVisibility(View.GONE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
            if("away".equals(data.getTeam())){
                this.tvAwayHappen.setText(data.getScorer().getName());
                if(data.isOwngoal()){
                    // Away icons go in the first slot, before the name, mirroring the home side.
                    tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cmpt_now_icon_shoot,0,0,0);
                }else if(data.isPenalty()){
                    tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cmpt_now_icon_shoot,0,0,0);
                }else {
                    tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cmpt_now_icon_shoot,0,0,0);
                }
                tvHomeHappen.setVisibility(View.GONE);
                tvAwayHappen.setVisibility(View.VISIBLE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
        }
        if("substitution".equals(data.getType())){
            if("home".equals(data.getTeam())){
                // A substitution fills both lines of one side. The incoming player gets the upper
                // icon in the main view, the outgoing player gets the lower icon in the second
                // view, and both views become visible.
                this.tvHomeHappen.setText(data.getPlayerin().getName());
                tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.upper,0);
                this.tvHomeHappen2.setText(data.getPlayerout().getName());
                tvHomeHappen2.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.lower,0);
                tvHomeHappen.setVisibility(View.VISIBLE);
                tvAwayHappen.setVisibility(View.GONE);
                tvHomeHappen2.setVisibility(View.VISIBLE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
            if("away".equals(data.getTeam())){
                this.tvAwayHappen.setText(data.getPlayerin().getName());
                tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.upper,0,0,0);
                this.tvAwayHappen2.setText(data.getPlayerout().getName());
                tvAwayHappen2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lower,0,0,0);
                tvHomeHappen.setVisibility(View.GONE);
                tvAwayHappen.setVisibility(View.VISIBLE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.VISIBLE);
            }
        }
        if("card".equals(data.getType())){
            if("home".equals(data.getTeam())){
                // Cards, corners and free kicks read getPlayer() rather than the scorer or
                // substitution fields.
                this.tvHomeHappen.setText(data.getPlayer().getName());
                // The card kind comes from getName() compared against two fixed literals: the
                // first selects the yellow-card icon and the second the red-card icon. A name
                // matching neither leaves whatever drawable the previous bind set.
                if("黄牌".equals(data.getName())){
                    tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cmpt_now_icon_yellowcard,0);
                }else if("红牌".equals(data.getName())){
                    tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.cmpt_now_icon_redcard,0);
                }
                tvHomeHappen.setVisibility(View.VISIBLE);
                tvAwayHappen.setVisibility(View.GONE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
            if("away".equals(data.getTeam())){
                this.tvAwayHappen.setText(data.getPlayer().getName());
                if("黄牌".equals(data.getName())){
                    tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cmpt_now_icon_yellowcard,0,0,0);
                }else if("红牌".equals(data.getName())){
                    tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cmpt_now_icon_redcard,0,0,0);
                }
                tvHomeHappen.setVisibility(View.GONE);
                tvAwayHappen.setVisibility(View.VISIBLE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
        }
        // Corner and free-kick events show one player name with a fixed icon and follow the same
        // visibility pattern as goals.
        if("corner".equals(data.getType())){
            if("home".equals(data.getTeam())){
                this.tvHomeHappen.setText(data.getPlayer().getName());
                tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_corner,0);
                tvHomeHappen.setVisibility(View.VISIBLE);
                tvAwayHappen.setVisibility(View.GONE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
            if("away".equals(data.getTeam())){
                this.tvAwayHappen.setText(data.getPlayer().getName());
                tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_corner,0,0,0);
                tvHomeHappen.setVisibility(View.GONE);
                tvAwayHappen.setVisibility(View.VISIBLE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
        }

        if("freekick".equals(data.getType())){
            if("home".equals(data.getTeam())){
                this.tvHomeHappen.setText(data.getPlayer().getName());
                tvHomeHappen.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_freekick,0);
                tvHomeHappen.setVisibility(View.VISIBLE);
                tvAwayHappen.setVisibility(View.GONE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
            if("away".equals(data.getTeam())){
                this.tvAwayHappen.setText(data.getPlayer().getName());
                tvAwayHappen.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_freekick,0,0,0);
                tvHomeHappen.setVisibility(View.GONE);
                tvAwayHappen.setVisibility(View.VISIBLE);
                tvHomeHappen2.setVisibility(View.GONE);
                tvAwayHappen2.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initView()
    {
        // Looks up the five views in the inflated item_what_happen layout; an id missing there
        // leaves its field null, and bindData then fails on it.
        tvTime = (TextView) itemView.findViewById(R.id.tv_when_happen);
        tvHomeHappen = (TextView) itemView.findViewById(R.id.tv_item_home_happen);
        tvAwayHappen = (TextView) itemView.findViewById(R.id.tv_item_away_happen);
        tvHomeHappen2 = (TextView) itemView.findViewById(R.id.tv_item_home_happen2);
        tvAwayHappen2 = (TextView) itemView.findViewById(R.id.tv_item_away_happen2);
    }
}
