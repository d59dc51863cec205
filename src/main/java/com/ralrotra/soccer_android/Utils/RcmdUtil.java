/*
 * Turns a flat list of recommended odds records into one display line per play option, such as
 * handicap, win/draw/loss, correct score, total goals and half/full time. createOrder first folds
 * every record into a comma-joined string of option, odds, settle and goal line. It groups these
 * strings under their play option in a LinkedHashMap, so groups keep the order in which each play
 * option first appears. A second pass walks the groups, picks a header by play key, and turns each
 * option code into a Chinese label with its odds, starring options whose settle value is "1". The
 * method keeps no state between calls and builds a new list each time.
 */
package com.ralrotra.soccer_android.Utils;

import android.util.Log;

import com.ralrotra.soccer_android.Models.OddsInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按玩法把推荐赔率分组，每种玩法生成一行显示文本，返回文本列表
 */

public class RcmdUtil {

    /**
     * Returns one string per distinct play option in datalist, in first-seen order; an empty input
     * gives an empty list. For example, records with play options "had", "crs", "had" form two
     * groups and so two strings, the first for "had" and the second for "crs". A play key the
     * switch below does not handle still yields an entry, an empty string, so the result size
     * matches the number of distinct play options.
     */
    public static ArrayList<String> createOrder(RealmList<OddsInfo> datalist) {
        // Output list, filled in the same order in which the groups are iterated in the second
        // loop.
        ArrayList<String> titlelist = new ArrayList<>();
        // Maps each play option to its encoded option strings. A LinkedHashMap iterates in
        // insertion order, and that order fixes the order of rows in the result.
        LinkedHashMap<String, ArrayList<String>> linkedHashMap = new LinkedHashMap<>();
        // Walks the Realm list in its own order. Within a group the options keep this order too,
        // so a row lists options as they arrive, not in a fixed win/draw/loss order.
        for (OddsInfo oddsinfo : datalist) {
            // 得到每一种玩法
            String temp = oddsinfo.getPlayOption();

            // An existing group just gets the new string appended; otherwise a new list is created
            // and registered below.
            if (linkedHashMap.containsKey(temp)) {
                // The encoding is "option,odds,settle,goalLine". String concatenation turns a null
                // field into the text "null" rather than failing. Each field is read back by
                // position later: 0 option code, 1 odds, 2 settle flag, 3 goal line, so a comma
                // inside any field would shift these positions.
                linkedHashMap.get(temp).add(oddsinfo.getOption() + "," + oddsinfo.getOdds() + "," + oddsinfo.getSettle() + "," + oddsinfo.getGoalLine());
            } else {
                // 先创建列表
                ArrayList<String> tempodd = new ArrayList<>();
                // 再加数据
                tempodd.add(oddsinfo.getOption() + "," + oddsinfo.getOdds() + "," + oddsinfo.getSettle() + "," + oddsinfo.getGoalLine());
                // Registers the group only when its key is first seen, which records the key's
                // position in the map's iteration order.
                linkedHashMap.put(temp, tempodd);
            }
        }
        // Second pass: each group becomes exactly one row string.
        for (Map.Entry<String, ArrayList<String>> entry : linkedHashMap.entrySet()) {
            // Starts empty so that an unmatched play key contributes an empty row.
            String tmp = "";
            // Keys matched are "hhad", "had", "crs", "ttg" and "hafu"; any other key matches no
            // case and leaves tmp empty.
            switch (entry.getKey()) {
                // Handicap win/draw/loss: the header carries the goal line, then each option is
                // rendered the same way as in the "had" case.
                case "hhad":
                    // Only the first option of the group is read for the goal line, so the header
                    // assumes every option in the group shares it.
                    String goalLine = entry.getValue().get(0);
                    // A limit of -1 keeps trailing empty strings, so index 3 exists even when the
                    // goal line is empty. For example, "h,1.85,1," splits into four parts, the
                    // last one empty.
                    String rateGoal = goalLine.split(",", -1)[3];
                    if (rateGoal == null) {
                        tmp = "让球";
                    }else {
                        // For a goal line of "-1" the header becomes "让-1球: " followed by one more
                        // space, leaving two spaces before the first option.
                        tmp = "让" + rateGoal + "球: "+" ";
                    }
                    // Each option appends "label(odds) "; a settled option instead appends
                    // "*label(odds) #", so a star opens and a hash closes the highlighted item.
                    for (String odds : entry.getValue()) {
                        // A plain split drops trailing empty strings, so an entry such as
                        // "h,1.85,1," gives three parts. Only indexes 0 to 2 are read here, so the
                        // goal line is not needed.
                        String[] temp = odds.split(",");
                        // Option codes h, a and d map to 胜, 负 and 平; any other code is skipped and
                        // adds nothing to the row.
                        switch (temp[0]) {
                            case "h":
                                // With the literal on the left of equals, any settle text other
                                // than "1", including "0" or the text "null", renders without a
                                // highlight.
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜(" + temp[1] + ") ";
                                }
                                break;
                            case "a":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负(" + temp[1] + ") #";
                                } else {
                                    tmp += "负(" + temp[1] + ") ";
                                }
                                break;
                            case "d":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平(" + temp[1] + ") #";
                                } else {
                                    tmp += "平(" + temp[1] + ") ";
                                }
                                break;
                        }
                    }
                    break;
                // Plain win/draw/loss. Worked example: entries "h,1.85,1,", "d,3.20,0," and
                // "a,4.10,0," produce "胜平负:  *胜(1.85) #平(3.20) 负(4.10) ".
                case "had":
                    // Header is the label, a colon and two spaces, the same pattern the other
                    // fixed headers use.
                    tmp = "胜平负: "+" ";
                    for (String odds : entry.getValue()) {
                        // Debug-logs each raw encoded entry under the tag "vh" before it is
                        // parsed; this is the only case that logs.
                        Log.d("vh", "K: " + odds);
                        String[] temp = odds.split(",");
                        switch (temp[0]) {
                            case "h":
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜(" + temp[1] + ") ";
                                }
                                break;
                            case "a":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负(" + temp[1] + ") #";
                                } else {
                                    tmp += "负(" + temp[1] + ") ";
                                }
                                break;
                            case "d":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平(" + temp[1] + ") #";
                                } else {
                                    tmp += "平(" + temp[1] + ") ";
                                }
                                break;
                        }
                    }
                    break;
                // Correct score. Option codes are four digits, the first two the home goals and
                // the last two the away goals, so "0201" renders as "2-1". Only the scores listed
                // below are recognised.
                case "crs":
                    tmp = "比分: "+" ";
                    for (String odds : entry.getValue()) {
                        String[] temp = odds.split(",");
                        // The match on index 0 is an exact, case-sensitive string comparison, so a
                        // code with a different digit count such as "201" adds nothing.
                        switch (temp[0]) {
                            // Recognised scores run 0-0 to 0-5, 1-0 to 1-5, 2-0 to 2-5, 3-0 to
                            // 3-3, 4-0 to 4-2 and 5-0 to 5-2; any other four-digit code appends
                            // nothing.
                            case "0000":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0001":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0002":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-2(" + temp[1] + ") ";
                                }
                                break;
                            case "0003":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-3(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-3(" + temp[1] + ") ";
                                }
                                break;
                            case "0004":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-4(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-4(" + temp[1] + ") ";
                                }
                                break;
                            case "0005":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0-5(" + temp[1] + ") #";
                                } else {
                                    tmp += "0-5(" + temp[1] + ") ";
                                }
                                break;
                            // Home goals come first in the code, so "0100" is 1-0 and not 0-1.
                            case "0100":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0101":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0102":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-2(" + temp[1] + ") ";
                                }
                                break;
                            case "0103":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-3(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-3(" + temp[1] + ") ";
                                }
                                break;
                            case "0104":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-4(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-4(" + temp[1] + ") ";
                                }
                                break;
                            case "0105":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1-5(" + temp[1] + ") #";
                                } else {
                                    tmp += "1-5(" + temp[1] + ") ";
                                }
                                break;
                            case "0200":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0201":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0202":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-2(" + temp[1] + ") ";
                                }
                                break;
                            case "0203":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-3(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-3(" + temp[1] + ") ";
                                }
                                break;
                            case "0204":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-4(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-4(" + temp[1] + ") ";
                                }
                                break;
                            case "0205":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2-5(" + temp[1] + ") #";
                                } else {
                                    tmp += "2-5(" + temp[1] + ") ";
                                }
                                break;
                            case "0300":
                                if ("1".equals(temp[2])) {
                                    tmp += "*3-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "3-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0301":
                                if ("1".equals(temp[2])) {
                                    tmp += "*3-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "3-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0302":
                                if ("1".equals(temp[2])) {
                                    tmp += "*3-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "3-2(" + temp[1] + ") ";
                                }
                                break;
                            case "0303":
                                if ("1".equals(temp[2])) {
                                    tmp += "*3-3(" + temp[1] + ") #";
                                } else {
                                    tmp += "3-3(" + temp[1] + ") ";
                                }
                                break;
                            case "0400":
                                if ("1".equals(temp[2])) {
                                    tmp += "*4-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "4-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0401":
                                if ("1".equals(temp[2])) {
                                    tmp += "*4-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "4-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0402":
                                if ("1".equals(temp[2])) {
                                    tmp += "*4-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "4-2(" + temp[1] + ") ";
                                }
                                break;
                            case "0500":
                                if ("1".equals(temp[2])) {
                                    tmp += "*5-0(" + temp[1] + ") #";
                                } else {
                                    tmp += "5-0(" + temp[1] + ") ";
                                }
                                break;
                            case "0501":
                                if ("1".equals(temp[2])) {
                                    tmp += "*5-1(" + temp[1] + ") #";
                                } else {
                                    tmp += "5-1(" + temp[1] + ") ";
                                }
                                break;
                            case "0502":
                                if ("1".equals(temp[2])) {
                                    tmp += "*5-2(" + temp[1] + ") #";
                                } else {
                                    tmp += "5-2(" + temp[1] + ") ";
                                }
                                break;
                            // The three "-1-" codes render as 胜其他, 负其他 and 平其他, the "other score"
                            // choice for a home win, an away win and a draw.
                            case "-1-h":
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜其他(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜其他(" + temp[1] + ") ";
                                }
                                break;
                            case "-1-a":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负其他(" + temp[1] + ") #";
                                } else {
                                    tmp += "负其他(" + temp[1] + ") ";
                                }
                                break;
                            case "-1-d":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平其他(" + temp[1] + ") #";
                                } else {
                                    tmp += "平其他(" + temp[1] + ") ";
                                }
                                break;


                        }
                    }
                    break;
                // Total goals: codes "s0" to "s7" render as "0球" to "7球". For example "s3,3.10,1,"
                // appends "*3球(3.10) #".
                case "ttg":
                    tmp = "总进球: "+" ";
                    for (String odds : entry.getValue()) {
                        String[] temp = odds.split(",");
                        // Codes outside s0 to s7 match no case and add nothing to the row.
                        switch (temp[0]) {
                            case "s0":
                                if ("1".equals(temp[2])) {
                                    tmp += "*0球(" + temp[1] + ") #";
                                } else {
                                    tmp += "0球(" + temp[1] + ") ";
                                }
                                break;
                            case "s1":
                                if ("1".equals(temp[2])) {
                                    tmp += "*1球(" + temp[1] + ") #";
                                } else {
                                    tmp += "1球(" + temp[1] + ") ";
                                }
                                break;
                            case "s2":
                                if ("1".equals(temp[2])) {
                                    tmp += "*2球(" + temp[1] + ") #";
                                } else {
                                    tmp += "2球(" + temp[1] + ") ";
                                }
                                break;
                            case "s3":
                                if ("1".equals(temp[2])) {
                                    tmp += "*3球(" + temp[1] + ") #";
                                } else {
                                    tmp += "3球(" + temp[1] + ") ";
                                }
                                break;
                            case "s4":
                                if ("1".equals(temp[2])) {
                                    tmp += "*4球(" + temp[1] + ") #";
                                } else {
                                    tmp += "4球(" + temp[1] + ") ";
                                }
                                break;
                            case "s5":
                                if ("1".equals(temp[2])) {
                                    tmp += "*5球(" + temp[1] + ") #";
                                } else {
                                    tmp += "5球(" + temp[1] + ") ";
                                }
                                break;
                            case "s6":
                                if ("1".equals(temp[2])) {
                                    tmp += "*6球(" + temp[1] + ") #";
                                } else {
                                    tmp += "6球(" + temp[1] + ") ";
                                }
                                break;
                            // s7 is the highest code handled here.
                            case "s7":
                                if ("1".equals(temp[2])) {
                                    tmp += "*7球(" + temp[1] + ") #";
                                } else {
                                    tmp += "7球(" + temp[1] + ") ";
                                }
                                break;

                        }
                    }
                    break;
                // Half-time/full-time: each code is two letters from h, d and a, the first for
                // half time and the second for full time. They map to 胜, 平 and 负 joined by a
                // slash, so "hd" renders as "胜/平" and "ah" as "负/胜". All nine combinations have a
                // case.
                case "hafu":
                    tmp = "半全场: "+" ";
                    for (String odds : entry.getValue()) {
                        String[] temp = odds.split(",");
                        // Same split and settle test as the other cases; matching is
                        // case-sensitive, so "HD" would add nothing.
                        switch (temp[0]) {
                            case "hh":
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜/胜(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜/胜(" + temp[1] + ") ";
                                }
                                break;
                            case "hd":
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜/平(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜/平(" + temp[1] + ") ";
                                }
                                break;
                            case "ah":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负/胜(" + temp[1] + ") #";
                                } else {
                                    tmp += "负/胜(" + temp[1] + ") ";
                                }
                                break;
                            case "aa":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负/负(" + temp[1] + ") #";
                                } else {
                                    tmp += "负/负(" + temp[1] + ") ";
                                }
                                break;
                            case "ad":
                                if ("1".equals(temp[2])) {
                                    tmp += "*负/平(" + temp[1] + ") #";
                                } else {
                                    tmp += "负/平(" + temp[1] + ") ";
                                }
                                break;
                            case "ha":
                                if ("1".equals(temp[2])) {
                                    tmp += "*胜/负(" + temp[1] + ") #";
                                } else {
                                    tmp += "胜/负(" + temp[1] + ") ";
                                }
                                break;
                            case "dh":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平/胜(" + temp[1] + ") #";
                                } else {
                                    tmp += "平/胜(" + temp[1] + ") ";
                                }
                                break;
                            case "dd":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平/平(" + temp[1] + ") #";
                                } else {
                                    tmp += "平/平(" + temp[1] + ") ";
                                }
                                break;
                            // Last of the nine combinations; with a settle of "1" it appends
                            // "*平/负(odds) #" like the others.
                            case "da":
                                if ("1".equals(temp[2])) {
                                    tmp += "*平/负(" + temp[1] + ") #";
                                } else {
                                    tmp += "平/负(" + temp[1] + ") ";
                                }
                                break;


                        }
                    }
                    break;

            }
            // Added even when tmp is still empty, so every group contributes exactly one row
            // whatever its key.
            titlelist.add(tmp);

        }
        // The list is built anew on each call, so the caller can change it without affecting later
        // calls.
        return titlelist;
    }
}
