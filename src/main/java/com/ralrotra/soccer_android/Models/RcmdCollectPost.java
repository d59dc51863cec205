/*
 * Body holding one recommendation id, which Gson maps to the key rcmd_id.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏post的数据类
 */

public class RcmdCollectPost {
	@SerializedName("rcmd_id")
	private int rcmdID;

	public int getRcmdID() {
		return rcmdID;
	}

	public void setRcmdID(int rcmdID) {
		this.rcmdID = rcmdID;
	}
}
