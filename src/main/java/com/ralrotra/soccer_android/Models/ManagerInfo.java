/*
 * A Realm-persisted manager record filled from JSON through @SerializedName, with birthdate and
 * nationality held as linked objects. The accessors only read and write fields.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ManagerInfo extends RealmObject{
    @SerializedName("name")
    private String name;
    @SerializedName("birthdate")
    private BirthdateInfo birthdate;
    @SerializedName("nationality")
    private NationalityInfo nationality;
    @SerializedName("_id")
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BirthdateInfo getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(BirthdateInfo birthdate) {
        this.birthdate = birthdate;
    }

    public NationalityInfo getNationality() {
        return nationality;
    }

    public void setNationality(NationalityInfo nationality) {
        this.nationality = nationality;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
