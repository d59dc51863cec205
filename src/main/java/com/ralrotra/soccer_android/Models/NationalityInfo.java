package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Nationality of a player or manager; nothing reads its content yet.
 */
public class NationalityInfo extends RealmObject {
}
