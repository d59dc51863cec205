package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Category (country) of a statistics season; nothing reads its content yet.
 */
public class CategroyInfo extends RealmObject {
}
