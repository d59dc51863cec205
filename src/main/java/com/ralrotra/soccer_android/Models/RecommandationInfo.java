/*
 * Detail response for one recommendation: the RcmdWrapperInfo under the key recommandation,
 * spelled as in the JSON, plus a share_url string. It is not a RealmObject, so only the wrapped
 * object can be stored in Realm.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐详情封装
 */

public class RecommandationInfo {
	@SerializedName("recommandation")
	private RcmdWrapperInfo recommandation;
	@SerializedName("share_url")
	private String shareUrl;

	public RcmdWrapperInfo getRecommandation() {
		return recommandation;
	}

	public void setRecommandation(RcmdWrapperInfo recommandation) {
		this.recommandation = recommandation;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
}
