/*
 * Fills AnalyseFragment's view fields from views found under a given root, and clears every one of
 * them on unbind. Each field is looked up by id and cast to its declared type; the quoted field
 * name goes into the exception message when the view is missing or of another type. The
 * constructor sets all the fields in one pass and unbind nulls the same fields in the same order,
 * so the two lists must be kept in step. unbind may run only once per binding.
 */
package com.ralrotra.soccer_android.MatchPage.View_V2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrotra.soccer_android.R;

public class AnalyseFragment_ViewBinding implements Unbinder {
  private AnalyseFragment target;

  /**
   * The source should be the fragment's inflated layout; since every lookup is required, one id
   * absent from it throws and leaves only the fields before it assigned.
   */
  @UiThread
  public AnalyseFragment_ViewBinding(AnalyseFragment target, View source) {
    this.target = target;

    // Score-before section: the field names say Rank and Score while the ids say score_before, so
    // search the layout by id, not by field name.
    target.rvHomeRank = Utils.findRequiredViewAsType(source, R.id.rv_home_score_before, "field 'rvHomeRank'", RecyclerView.class);
    target.rvAwayRank = Utils.findRequiredViewAsType(source, R.id.rv_away_score_before, "field 'rvAwayRank'", RecyclerView.class);
    target.tvHomeNameScore = Utils.findRequiredViewAsType(source, R.id.tv_home_name_score_before, "field 'tvHomeNameScore'", TextView.class);
    target.tvAwayNameScore = Utils.findRequiredViewAsType(source, R.id.tv_away_name_score_before, "field 'tvAwayNameScore'", TextView.class);
    // Attack analysis section: one list and one team-name label for each side.
    target.rvHomeAttack = Utils.findRequiredViewAsType(source, R.id.rv_home_attack_analyse, "field 'rvHomeAttack'", RecyclerView.class);
    target.rvAwayAttack = Utils.findRequiredViewAsType(source, R.id.rv_away_attack_analyse, "field 'rvAwayAttack'", RecyclerView.class);
    target.tvHomeAttack = Utils.findRequiredViewAsType(source, R.id.tv_home_name_attack_analyse, "field 'tvHomeAttack'", TextView.class);
    target.tvAwayAttack = Utils.findRequiredViewAsType(source, R.id.tv_away_name_attack_analyse, "field 'tvAwayAttack'", TextView.class);
    // Each collapsible section pairs a title typed RelativeLayout with content typed LinearLayout;
    // changing a tag in the layout needs the same class here and on the fragment field, or the
    // cast throws.
    target.llAttackTitle = Utils.findRequiredViewAsType(source, R.id.ll_attack_analyse_title, "field 'llAttackTitle'", RelativeLayout.class);
    target.llAttackContent = Utils.findRequiredViewAsType(source, R.id.ll_attack_analyse_content, "field 'llAttackContent'", LinearLayout.class);
    target.llScoreTitle = Utils.findRequiredViewAsType(source, R.id.ll_score_before_match_title, "field 'llScoreTitle'", RelativeLayout.class);
    target.llScoreContent = Utils.findRequiredViewAsType(source, R.id.ll_score_before_match_content, "field 'llScoreContent'", LinearLayout.class);
    // Future-matches section: its title and content here, the per-side labels and lists below, and
    // its outer container at ll_future.
    target.llFutureTitle = Utils.findRequiredViewAsType(source, R.id.ll_future_title, "field 'llFutureTitle'", RelativeLayout.class);
    target.llFutureContent = Utils.findRequiredViewAsType(source, R.id.ll_future_content, "field 'llFutureContent'", LinearLayout.class);
    // The league statistics container; its drop arrow is imgStatisticsDrop further down.
    target.llLeague = Utils.findRequiredViewAsType(source, R.id.ll_league_statistics, "field 'llLeague'", LinearLayout.class);
    // Outer container of the attack section, separate from its title and content fields above.
    target.llAttack = Utils.findRequiredViewAsType(source, R.id.ll_attack, "field 'llAttack'", LinearLayout.class);
    target.tvHomeFuture = Utils.findRequiredViewAsType(source, R.id.tv_home_name_future, "field 'tvHomeFuture'", TextView.class);
    target.tvAwayFuture = Utils.findRequiredViewAsType(source, R.id.tv_away_name_future, "field 'tvAwayFuture'", TextView.class);
    target.rvHomeFuture = Utils.findRequiredViewAsType(source, R.id.rv_home_future_match, "field 'rvHomeFuture'", RecyclerView.class);
    target.rvAwayFuture = Utils.findRequiredViewAsType(source, R.id.rv_away_future_match, "field 'rvAwayFuture'", RecyclerView.class);
    target.llFuture = Utils.findRequiredViewAsType(source, R.id.ll_future, "field 'llFuture'", LinearLayout.class);
    // New history matches block, with the same title and content pairing as the other sections.
    target.llNewMatches = Utils.findRequiredViewAsType(source, R.id.ll_new_history_matches, "field 'llNewMatches'", LinearLayout.class);
    target.llNewMatchesTitle = Utils.findRequiredViewAsType(source, R.id.ll_new_history_matches_title, "field 'llNewMatchesTitle'", RelativeLayout.class);
    target.llNewMatchesContent = Utils.findRequiredViewAsType(source, R.id.ll_new_history_matches_content, "field 'llNewMatchesContent'", LinearLayout.class);
    // Five filter checkboxes, bound from ids cb_same_position, cb_same_league, cb_not_friendly,
    // cb_recent_20 and cb_half.
    target.cbPosition = Utils.findRequiredViewAsType(source, R.id.cb_same_position, "field 'cbPosition'", CheckBox.class);
    target.cbLeague = Utils.findRequiredViewAsType(source, R.id.cb_same_league, "field 'cbLeague'", CheckBox.class);
    target.cbNotFriendly = Utils.findRequiredViewAsType(source, R.id.cb_not_friendly, "field 'cbNotFriendly'", CheckBox.class);
    target.cbRecent = Utils.findRequiredViewAsType(source, R.id.cb_recent_20, "field 'cbRecent'", CheckBox.class);
    target.cbHalf = Utils.findRequiredViewAsType(source, R.id.cb_half, "field 'cbHalf'", CheckBox.class);
    // Tab group for the history area; its children are not bound here.
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_history_tab, "field 'rgTab'", RadioGroup.class);
    // Drop arrows for the attack, future and statistics sections, typed ImageView.
    target.imgAttackDrop = Utils.findRequiredViewAsType(source, R.id.img_attack_drop, "field 'imgAttackDrop'", ImageView.class);
    target.imgFutureDrop = Utils.findRequiredViewAsType(source, R.id.img_future_drop, "field 'imgFutureDrop'", ImageView.class);
    target.imgStatisticsDrop = Utils.findRequiredViewAsType(source, R.id.img_statistics_drop, "field 'imgStatisticsDrop'", ImageView.class);
    // History header row, with its result text and sub-title labels.
    target.llHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'llHistoryTitle'", LinearLayout.class);
    target.tvMatchedResult = Utils.findRequiredViewAsType(source, R.id.tv_matches_result, "field 'tvMatchedResult'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_sub_title, "field 'tvSubTitle'", TextView.class);
    target.imgInvisable = Utils.findRequiredViewAsType(source, R.id.img_invisable_team, "field 'imgInvisable'", ImageView.class);
    target.tvInvisable = Utils.findRequiredViewAsType(source, R.id.tv_invisable_name, "field 'tvInvisable'", TextView.class);
    // History list, followed by its own same-league and same-position checkboxes.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.cbSameLeagueHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_league_history, "field 'cbSameLeagueHistory'", CheckBox.class);
    target.cbSamePositionHistory = Utils.findRequiredViewAsType(source, R.id.cb_same_position_history, "field 'cbSamePositionHistory'", CheckBox.class);
    // Home and away lists each have a same-league and a same-position checkbox, bound before the
    // lists themselves.
    target.cbSameLeagueHome = Utils.findRequiredViewAsType(source, R.id.cb_same_league_home, "field 'cbSameLeagueHome'", CheckBox.class);
    target.cbSamePositionHome = Utils.findRequiredViewAsType(source, R.id.cb_same_position_home, "field 'cbSamePositionHome'", CheckBox.class);
    target.cbSameLeagueAway = Utils.findRequiredViewAsType(source, R.id.cb_same_league_away, "field 'cbSameLeagueAway'", CheckBox.class);
    target.cbSamePositionAway = Utils.findRequiredViewAsType(source, R.id.cb_same_position_away, "field 'cbSamePositionAway'", CheckBox.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.rvAway = Utils.findRequiredViewAsType(source, R.id.rv_away, "field 'rvAway'", RecyclerView.class);
    // Title and result labels for the history, home and away lists, in that order.
    target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.tvAwayTitle = Utils.findRequiredViewAsType(source, R.id.tv_away_title, "field 'tvAwayTitle'", TextView.class);
    target.tvHistoryResult = Utils.findRequiredViewAsType(source, R.id.tv_history_result, "field 'tvHistoryResult'", TextView.class);
    target.tvHomeResult = Utils.findRequiredViewAsType(source, R.id.tv_home_result, "field 'tvHomeResult'", TextView.class);
    target.tvAwayResult = Utils.findRequiredViewAsType(source, R.id.tv_away_result, "field 'tvAwayResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling the member first makes any later call fail the null check.
    AnalyseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here; a field added there needs a matching line
    // here, or the fragment keeps a reference to its old view.
    target.rvHomeRank = null;
    target.rvAwayRank = null;
    target.tvHomeNameScore = null;
    target.tvAwayNameScore = null;
    target.rvHomeAttack = null;
    target.rvAwayAttack = null;
    target.tvHomeAttack = null;
    target.tvAwayAttack = null;
    target.llAttackTitle = null;
    target.llAttackContent = null;
    target.llScoreTitle = null;
    target.llScoreContent = null;
    target.llFutureTitle = null;
    target.llFutureContent = null;
    target.llLeague = null;
    target.llAttack = null;
    target.tvHomeFuture = null;
    target.tvAwayFuture = null;
    target.rvHomeFuture = null;
    target.rvAwayFuture = null;
    target.llFuture = null;
    target.llNewMatches = null;
    target.llNewMatchesTitle = null;
    target.llNewMatchesContent = null;
    // Filter checkboxes are cleared in the same order they were bound.
    target.cbPosition = null;
    target.cbLeague = null;
    target.cbNotFriendly = null;
    target.cbRecent = null;
    target.cbHalf = null;
    target.rgTab = null;
    target.imgAttackDrop = null;
    target.imgFutureDrop = null;
    target.imgStatisticsDrop = null;
    target.llHistoryTitle = null;
    target.tvMatchedResult = null;
    target.tvSubTitle = null;
    target.imgInvisable = null;
    target.tvInvisable = null;
    // History list and its filter checkboxes are cleared next.
    target.rvHistory = null;
    target.cbSameLeagueHistory = null;
    target.cbSamePositionHistory = null;
    target.cbSameLeagueHome = null;
    target.cbSamePositionHome = null;
    target.cbSameLeagueAway = null;
    target.cbSamePositionAway = null;
    // Home and away lists and the six title and result labels are the last fields released.
    target.rvHome = null;
    target.rvAway = null;
    target.tvHistoryTitle = null;
    target.tvHomeTitle = null;
    target.tvAwayTitle = null;
    target.tvHistoryResult = null;
    target.tvHomeResult = null;
    target.tvAwayResult = null;
  }
}
