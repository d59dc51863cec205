package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Labels keyed by locale code (match status, round name); nothing reads its content yet.
 */
public class StatusInfo extends RealmObject {
}
