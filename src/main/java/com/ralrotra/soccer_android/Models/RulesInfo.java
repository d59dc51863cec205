package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Rules of a statistics season; nothing reads its content yet.
 */
public class RulesInfo extends RealmObject {
}
