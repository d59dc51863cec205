/*
 * One entry of the country list, read from the country_phone_codes array of NationCodeWrapperInfo
 * and storable in Realm. It carries a Chinese and an English name, each with its own head field,
 * plus a country code and a phone code, all as strings.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * 国家代码的model
 */

public class NationCodeInfo extends RealmObject {
	private String name_zh;
	private String country_code;
	private String phone_code;
	private String zh_head;
	private String name_en;
	private String en_head;

	public String getName_zh() {
		return name_zh;
	}

	public void setName_zh(String name_zh) {
		this.name_zh = name_zh;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getZh_head() {
		return zh_head;
	}

	public void setZh_head(String zh_head) {
		this.zh_head = zh_head;
	}

	public String getPhone_code() {
		return phone_code;
	}

	public void setPhone_code(String phone_code) {
		this.phone_code = phone_code;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getEn_head() {
		return en_head;
	}

	public void setEn_head(String en_head) {
		this.en_head = en_head;
	}
}
