/*
 * Detail record for one player, used as the values of MatchSquadsInfo's players map: a numeric id
 * from the _id key, a name, and birthdate, nationality and position objects. Gson parses it, and
 * as a RealmObject it can be stored in Realm.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PlayerDetailInfo extends RealmObject {
    @SerializedName("_id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("birthdate")
    private BirthdateInfo birthdate;
    @SerializedName("nationality")
    private NationalityInfo nationality;
    @SerializedName("position")
    private PositionInfo position;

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

    public PositionInfo getPosition() {
        return position;
    }

    public void setPosition(PositionInfo position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
