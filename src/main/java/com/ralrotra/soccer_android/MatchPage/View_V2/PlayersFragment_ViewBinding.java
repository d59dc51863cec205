/*
 * Copies fourteen views of PlayersFragment out of its inflated root into the fragment's fields
 * when it is built, and sets them back to null in unbind. The fragment keeps this Unbinder and
 * must call unbind once when its view goes away. Until then the fragment can use its view fields,
 * which are never null.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

/**
 * Binds the views of PlayersFragment from the fragment's root view (the binding
 * ButterKnife.bind(this, view) looks up; without it every field stays null).
 */
public class PlayersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PlayersFragment target;

  /**
   * Must run on the UI thread, after the layout holding every listed id has been inflated.
   */
  @UiThread
  public PlayersFragment_ViewBinding(PlayersFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, with an exception naming the field, if the id is missing from
    // source or the view has another type, so the layout and the field types must match.
    target.tbRecycler = Utils.findRequiredViewAsType(source, R.id.tbRecycler, "field 'tbRecycler'", RecyclerView.class);
    target.sfRecycler = Utils.findRequiredViewAsType(source, R.id.sfRecycler, "field 'sfRecycler'", RecyclerView.class);
    target.rvAway = Utils.findRequiredViewAsType(source, R.id.rv_formation_away, "field 'rvAway'", RecyclerView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_formation_home, "field 'rvHome'", RecyclerView.class);
    target.rvPlayerData = Utils.findRequiredViewAsType(source, R.id.rv_player_data, "field 'rvPlayerData'", RecyclerView.class);
    target.llPlayerData = Utils.findRequiredViewAsType(source, R.id.ll_player_data_title, "field 'llPlayerData'", LinearLayout.class);
    target.rgPlayerData = Utils.findRequiredViewAsType(source, R.id.rg_player_data, "field 'rgPlayerData'", RadioGroup.class);
    target.llPlayersContent = Utils.findRequiredViewAsType(source, R.id.ll_players_content, "field 'llPlayersContent'", LinearLayout.class);
    target.mHomeDui = Utils.findRequiredViewAsType(source, R.id.home_dui, "field 'mHomeDui'", TextView.class);
    target.mAwayDui = Utils.findRequiredViewAsType(source, R.id.away_dui, "field 'mAwayDui'", TextView.class);
    target.llFormation = Utils.findRequiredViewAsType(source, R.id.ll_formation, "field 'llFormation'", LinearLayout.class);
    // This id resolves to a RelativeLayout, so the target field must accept a RelativeLayout even
    // though the other ll fields are LinearLayouts.
    target.llFormationTitle = Utils.findRequiredViewAsType(source, R.id.ll_formation_title, "field 'llFormationTitle'", RelativeLayout.class);
    target.llFormationContent = Utils.findRequiredViewAsType(source, R.id.ll_formation_content, "field 'llFormationContent'", LinearLayout.class);
    target.llSubTitle = Utils.findRequiredViewAsType(source, R.id.ll_sub_title, "field 'llSubTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the field can be cleared before the views are
    // released.
    PlayersFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from keeping a destroyed view hierarchy reachable.
    target.tbRecycler = null;
    target.sfRecycler = null;
    target.rvAway = null;
    target.rvHome = null;
    target.rvPlayerData = null;
    target.llPlayerData = null;
    target.rgPlayerData = null;
    target.llPlayersContent = null;
    target.mHomeDui = null;
    target.mAwayDui = null;
    target.llFormation = null;
    target.llFormationTitle = null;
    target.llFormationContent = null;
    target.llSubTitle = null;
  }
}
