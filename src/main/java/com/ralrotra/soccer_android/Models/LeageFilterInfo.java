/*
 * Realm model with read-only accessors, filled from parsed or stored data; id reads 0 when absent.
 */
package com.ralrotra.soccer_android.Models;

import io.realm.RealmObject;

/**
 * A league choice of the plan filter: its id (sent back as a filter value) and the label shown for it.
 */
public class LeageFilterInfo extends RealmObject {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
