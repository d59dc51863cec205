/*
 * JSON wrapper whose country_phone_codes array becomes a RealmList of NationCodeInfo; the list is
 * null if the key is missing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 国家列表的json包裹
 */

public class NationCodeWrapperInfo extends RealmObject {
	@SerializedName("country_phone_codes")
	private RealmList<NationCodeInfo> list;

	public RealmList<NationCodeInfo> getList() {
		return list;
	}

	public void setList(RealmList<NationCodeInfo> list) {
		this.list = list;
	}
}
