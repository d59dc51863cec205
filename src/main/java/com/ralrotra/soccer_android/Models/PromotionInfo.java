package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Promotion/relegation zone of a table row; nothing reads its content yet.
 */
public class PromotionInfo extends RealmObject {
}
