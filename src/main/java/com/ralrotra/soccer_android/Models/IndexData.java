/*
 * Groups league data under one index letter for the indexablerv list. That letter is also the
 * field the library indexes by. countryName keeps names sorted and free of duplicates through its
 * TreeSet, and leagueinfos holds the Leagueinfo entries.
 */
package com.ralrotra.soccer_android.Models;

import java.util.ArrayList;
import java.util.TreeSet;

import me.yokeyword.indexablerv.IndexableEntity;

public class IndexData implements IndexableEntity{
    private String indexLetter;
    private TreeSet<String> countryName ;
    private ArrayList<Leagueinfo> leagueinfos;

    public String getIndexLetter() {
        return indexLetter;
    }

    public void setIndexLetter(String indexLetter) {
        this.indexLetter = indexLetter;
    }

    public TreeSet<String> getCountryName() {
        return countryName;
    }

    public void setCountryName(TreeSet<String> countryName) {
        this.countryName = countryName;
    }

    public ArrayList<Leagueinfo> getLeagueinfos() {
        return leagueinfos;
    }

    public void setLeagueinfos(ArrayList<Leagueinfo> leagueinfos) {
        this.leagueinfos = leagueinfos;
    }


    /**
     * 返回索引首字母，用于建立索引列表
     */
    @Override
    public String getFieldIndexBy() {
        return indexLetter;
    }

    /**
     * 设置索引首字母，用于建立索引列表
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        // Writes the same indexLetter that setIndexLetter sets, so whichever runs last wins.
        this.indexLetter=indexField;
    }

    // 拼音索引未使用
    @Override
    public void setFieldPinyinIndexBy(String pinyinIndex) {

    }
}
