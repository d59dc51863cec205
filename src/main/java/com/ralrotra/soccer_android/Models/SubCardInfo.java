package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Card counts of one side of a match; nothing reads its content yet.
 */
public class SubCardInfo extends RealmObject implements Serializable {
}
