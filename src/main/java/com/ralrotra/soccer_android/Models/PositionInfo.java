package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * Playing position of a player; nothing reads its content yet.
 */
public class PositionInfo extends RealmObject {
}
