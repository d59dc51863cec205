package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Upcoming matches of one side; nothing reads its content yet.
 */
public class FutureOneSideInfo extends RealmObject {
}
