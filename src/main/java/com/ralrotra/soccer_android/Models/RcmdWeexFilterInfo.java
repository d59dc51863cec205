/*
 * Search filter for recommendation results: optional expert, lottery, team, settle, single, page
 * and play-type ids, plus league tag, tag and odds level strings. The ids are boxed Integer so
 * that null can mean "not set", which an int cannot express because it defaults to 0.
 */
package com.ralrotra.soccer_android.Models;

/**
 * 客户端接口赛果搜索filter
 */

public class RcmdWeexFilterInfo {
	/**
	 * When serialized with Gson's defaults, null fields are left out of the JSON, so only the
	 * filters that were set are sent, and each key is the field name exactly as written.
	 */
	private Integer expert_id;
	private Integer lottery_id;
	private Integer team_id;
	private String leaguetag_ids;
	private String tag_ids;
	private Integer settle;
	private Integer single;
	private Integer page;
	private String odds_level;
	private Integer play_type;

	public Integer getExpert_id() {
		return expert_id;
	}

	public void setExpert_id(Integer expert_id) {
		this.expert_id = expert_id;
	}

	public Integer getLottery_id() {
		return lottery_id;
	}

	public void setLottery_id(Integer lottery_id) {
		this.lottery_id = lottery_id;
	}

	public Integer getTeam_id() {
		return team_id;
	}

	public void setTeam_id(Integer team_id) {
		this.team_id = team_id;
	}

	public String getLeaguetag_ids() {
		return leaguetag_ids;
	}

	public void setLeaguetag_ids(String leaguetag_ids) {
		this.leaguetag_ids = leaguetag_ids;
	}

	public String getTag_ids() {
		return tag_ids;
	}

	public void setTag_ids(String tag_ids) {
		this.tag_ids = tag_ids;
	}

	public Integer getSettle() {
		return settle;
	}

	public void setSettle(Integer settle) {
		this.settle = settle;
	}

	public Integer getSingle() {
		return single;
	}

	public void setSingle(Integer single) {
		this.single = single;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public String getOdds_level() {
		return odds_level;
	}

	public void setOdds_level(String odds_level) {
		this.odds_level = odds_level;
	}

	public Integer getPlay_type() {
		return play_type;
	}

	public void setPlay_type(Integer play_type) {
		this.play_type = play_type;
	}
}
