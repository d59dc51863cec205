/*
 * One page of recommendations as a RealmList of RcmdWrapperInfo, with last_page read into an int.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class RecommandationsInfo {
	@SerializedName("recommandations")
	private RealmList<RcmdWrapperInfo> recommandations;
	/**
	 * An int, so a response without last_page reads 0.
	 */
	@SerializedName("last_page")
	private int lastPage;

	public RealmList<RcmdWrapperInfo> getRecommandations() {
		return recommandations;
	}

	public void setRecommandations(RealmList<RcmdWrapperInfo> recommandations) {
		this.recommandations = recommandations;
	}

	public int getLastPage() {
		return lastPage;
	}

	public void setLastPage(int lastPage) {
		this.lastPage = lastPage;
	}
}
