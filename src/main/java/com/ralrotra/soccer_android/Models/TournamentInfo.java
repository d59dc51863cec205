/*
 * Describes one tournament as a Realm object that is also Serializable, with every field bound to
 * a JSON key through Gson's @SerializedName. It carries ids, a level order, the current season,
 * two flags and names in several short and long variants. The class only stores these values and
 * derives nothing.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class TournamentInfo extends RealmObject implements Serializable {
    @SerializedName("name")
    private String name;
    /**
     * Keys that begin with an underscore map to fields without it, so _utid fills utid, _sk fills
     * sk and _id fills id. Keep the annotation strings when renaming fields.
     */
    @SerializedName("_utid")
    private int utid;
    @SerializedName("_rcid")
    private int rcid;
    @SerializedName("_sid")
    private int sid;
    @SerializedName("tournamentlevelorder")
    private int tournamentlevelorder;
    /**
     * The JSON key currentseason is all lowercase while the field is camel case. Gson matches on
     * the annotation, so the key spelling must not change.
     */
    @SerializedName("currentseason")
    private int currentSeason;
    @SerializedName("nameENGShort")
    private String nameENGShort;
    @SerializedName("nameCHTShort")
    private String nameCHTShort;
    @SerializedName("nameCHSShort")
    private String nameCHSShort;
    @SerializedName("nameCHS")
    private String nameCHS;
    @SerializedName("nameCHT")
    private String nameCHT;
    /**
     * Booleans default to false, so a missing friendly or _sk key reads the same as an explicit
     * false.
     */
    @SerializedName("friendly")
    private boolean friendly;
    @SerializedName("_sk")
    private boolean sk;
    @SerializedName("_id")
    private int id;
    @SerializedName("_doc")
    private String doc;


    /**
     * The boolean getter for sk uses the is-prefix form, so it is isSk rather than getSk.
     */
    public boolean isSk() {
        return sk;
    }

    public void setSk(boolean sk) {
        this.sk = sk;
    }

    public int getTournamentlevelorder() {
        return tournamentlevelorder;
    }

    public void setTournamentlevelorder(int tournamentlevelorder) {
        this.tournamentlevelorder = tournamentlevelorder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUtid() {
        return utid;
    }

    public void setUtid(int utid) {
        this.utid = utid;
    }

    public int getRcid() {
        return rcid;
    }

    public void setRcid(int rcid) {
        this.rcid = rcid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFriendly() {
        return friendly;
    }

    public void setFriendly(boolean friendly) {
        this.friendly = friendly;
    }

    public int getCurrentSeason() {
        return currentSeason;
    }

    public void setCurrentSeason(int currentSeason) {
        this.currentSeason = currentSeason;
    }

    public String getNameCHT() {
        return nameCHT;
    }

    public void setNameCHT(String nameCHT) {
        this.nameCHT = nameCHT;
    }

    public String getNameENGShort() {
        return nameENGShort;
    }

    public void setNameENGShort(String nameENGShort) {
        this.nameENGShort = nameENGShort;
    }

    public String getNameCHTShort() {
        return nameCHTShort;
    }

    public void setNameCHTShort(String nameCHTShort) {
        this.nameCHTShort = nameCHTShort;
    }

    public String getNameCHS() {
        return nameCHS;
    }

    public void setNameCHS(String nameCHS) {
        this.nameCHS = nameCHS;
    }

    public String getNameCHSShort() {
        return nameCHSShort;
    }

    public void setNameCHSShort(String nameCHSShort) {
        this.nameCHSShort = nameCHSShort;
    }
}
