/*
 * Filter options for recommendations, parsed from JSON into three Realm lists: odds levels, league
 * tags and tags, each with its own element type. As a RealmObject it can be stored in Realm, and a
 * list is null when its key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RcmdFilterInfo extends RealmObject {
	@SerializedName("odds_levels")
	private RealmList<OddsFilterInfo> oddsLevels;
	@SerializedName("league_tags")
	private RealmList<LeageFilterInfo> leagueTags;
	@SerializedName("tags")
	private RealmList<TagsFilterinfo> tags;

	public RealmList<OddsFilterInfo> getOddsLevels() {
		return oddsLevels;
	}

	public void setOddsLevels(RealmList<OddsFilterInfo> oddsLevels) {
		this.oddsLevels = oddsLevels;
	}

	public RealmList<LeageFilterInfo> getLeagueTags() {
		return leagueTags;
	}

	public void setLeagueTags(RealmList<LeageFilterInfo> leagueTags) {
		this.leagueTags = leagueTags;
	}

	public RealmList<TagsFilterinfo> getTags() {
		return tags;
	}

	public void setTags(RealmList<TagsFilterinfo> tags) {
		this.tags = tags;
	}
}
