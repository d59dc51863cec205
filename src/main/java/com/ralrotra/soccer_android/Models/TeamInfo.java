/*
 * Realm-stored, Serializable team record filled by Gson. It carries names in several forms (name,
 * mediumname, abbr, nameCHT, nameCHTShort, nameCHS), a picture URL, and virtual, country and logo
 * flags. The JSON _id lands in uid, not in id. id is bound to the literal key id(not used), so it
 * stays 0 unless a payload carries that exact key. SingleMatchInfo nests this type as ut_info and
 * as the home and away sides.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class TeamInfo extends RealmObject implements Serializable{


    /**
     * _id : 176321
     * name : A1 Bregenz
     * id(not used) : 9764
     * _doc : team
     */

    @SerializedName("_id")
    private int uid;

    public String getDoc() {
        return doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    @SerializedName("_doc")
    private String doc;


    @SerializedName("name")
    private String name;
    /**
     * Gson matches the key text exactly, parentheses and space included.
     */
    @SerializedName("id(not used)")
    private int id;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * pic_url and haslogo are read separately, and nothing here keeps them consistent with each
     * other.
     */
    @SerializedName("pic_url")
    private String picUrl;

    /**
     * Returns the value from _id, such as 176321 in the sample, which is different from what getId
     * returns.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * virtual, iscountry and haslogo are primitives, so an absent key reads as false.
     */
    @SerializedName("virtual")
    private boolean virtual;

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getMediumname() {
        return mediumname;
    }

    public void setMediumname(String mediumname) {
        this.mediumname = mediumname;
    }

    @SerializedName("mediumname")
    private String mediumname;

    public boolean isCountry() {
        return country;
    }

    public void setCountry(boolean country) {
        this.country = country;
    }

    /**
     * The field country takes its value from the JSON key iscountry, and its getter is named
     * isCountry after the field.
     */
    @SerializedName("iscountry")
    private boolean country;


    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    @SerializedName("abbr")
    private String abbr;

    public String getNameCHT() {
        return nameCHT;
    }

    public void setNameCHT(String nameCHT) {
        this.nameCHT = nameCHT;
    }

    /**
     * This key is identical to the field name, and the annotation keeps it fixed even if the field
     * is renamed.
     */
    @SerializedName("nameCHT")
    private String nameCHT;


    public String getNameCHTShort() {
        return nameCHTShort;
    }

    public void setNameCHTShort(String nameCHTShort) {
        this.nameCHTShort = nameCHTShort;
    }

    @SerializedName("nameCHTShort")
    private String nameCHTShort;


    public String getNameCHS() {
        return nameCHS;
    }

    public void setNameCHS(String nameCHS) {
        this.nameCHS = nameCHS;
    }

    @SerializedName("nameCHS")
    private String nameCHS;

    public boolean isHaslogo() {
        return haslogo;
    }

    public void setHaslogo(boolean haslogo) {
        this.haslogo = haslogo;
    }

    @SerializedName("haslogo")
    private boolean haslogo;

}
