/*
 * Stores one league record as a Realm object that Gson also fills from JSON. Most fields are
 * renamed from server keys through @SerializedName, such as "_utid" into leagueID and "order_zq"
 * into order. Two fields, checked and liveMatches, have no annotation, so Gson binds them only if
 * keys with exactly those names appear. clone returns a field-by-field copy.
 */
package com.ralrotra.soccer_android.Models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Leagueinfo extends RealmObject implements Cloneable{
        /**
         * The JSON key "order_zq" lands in order, and getOrder and setOrder expose it under the
         * shorter name.
         */
        @SerializedName("order_zq")
        private int order;
        @SerializedName("name")
        private String name;
        @SerializedName("nation_name")
        private String nationName;
        @SerializedName("nation_head")
        private String nationHead;
        /**
         * The record's id comes from the key "_utid"; a missing key leaves 0.
         */
        @SerializedName("_utid")
        private int leagueID;
        @SerializedName("primary_lv")
        private int primaryLevel;

        @SerializedName("is_cup")
        private boolean cup;

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public int getLeagueID() {
                return leagueID;
        }

        public void setLeagueID(int leagueID) {
                this.leagueID = leagueID;
        }

        public int getPrimaryLevel() {
                return primaryLevel;
        }

        public void setPrimaryLevel(int primaryLevel) {
                this.primaryLevel = primaryLevel;
        }

        public boolean isCup() {
                return cup;
        }

        public void setCup(boolean cup) {
                this.cup = cup;
        }

        public String getNameCHS() {
                return nameCHS;
        }

        public void setNameCHS(String nameCHS) {
                this.nameCHS = nameCHS;
        }

        public int getNormalLevel() {
                return normalLevel;
        }

        public void setNormalLevel(int normalLevel) {
                this.normalLevel = normalLevel;
        }

        public boolean isLeague() {
                return league;
        }

        public void setLeague(boolean league) {
                this.league = league;
        }

        public String getNationHead() {
                return nationHead;
        }

        public void setNationHead(String nationHead) {
                this.nationHead = nationHead;
        }

        public String getNationName() {
                return nationName;
        }

        public void setNationName(String nationName) {
                this.nationName = nationName;
        }

        /**
         * These three fields are declared after their accessors. Placement has no effect on Gson
         * or Realm, which both go by field name.
         */
        @SerializedName("name_chs_short")
        private String nameCHS;
        @SerializedName("normal_lv")
        private int normalLevel;
        @SerializedName("is_league")
        private boolean league;

        @SerializedName("count")
        private int count;
        public int getCount() {
                return count;
        }

        public void setCount(int count) {
                this.count = count;
        }

        private boolean checked;
        private int liveMatches;

        public int getLiveMatches() {
                return liveMatches;
        }

        public void setLiveMatches(int liveMatches) {
                this.liveMatches = liveMatches;
        }

        public boolean isChecked() {
                return checked;
        }

        public void setChecked(boolean checked) {
                this.checked = checked;
        }

        public int getOrder() {
                return order;
        }

        public void setOrder(int order) {
                this.order = order;
        }

        /**
         * Because the class implements Cloneable, super.clone() is not expected to throw. If it
         * does, the stack trace is printed and null is returned, so callers receive null instead
         * of an exception.
         */
        @Override
        public Leagueinfo clone() {
                Leagueinfo leagueinfo = null;
                try {
                        leagueinfo = (Leagueinfo) super.clone();
                } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                }
                return leagueinfo;
        }
}
