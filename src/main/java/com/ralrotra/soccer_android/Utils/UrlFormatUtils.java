/*
 * Parses the query part of a URL into a key-to-value map.
 */
package com.ralrotra.soccer_android.Utils;

import java.util.HashMap;
import java.util.Map;

public class UrlFormatUtils {

    // 获取url get 的参数
    public static Map<String, String> URLRequest(String URL) {       //将URL参数转换成HashMap形式
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = TruncateUrlPage(URL);  // 参数
        if (strUrlParam == null) {
            return mapRequest;     //没有传递参数，直接退出
        }
        // For "a?x=1&y", the parts are "x=1" and "y", which give x→"1" and y→"".
        String[] arrSplit = strUrlParam.split("[&]");   //每个键值为一组
        for (String strSplit : arrSplit) {
            // For "k=a=b" only "k"→"a" is kept, and a later duplicate key replaces the earlier
            // one.
            String[] arrSplitEqual = strSplit.split("[=]"); //解析出键值
            //解析出的键值分别添加到map
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);   //正确解析
            } else {
                if (!arrSplitEqual[0].isEmpty()) {    //只有参数没有值，值为空字符串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    private static String TruncateUrlPage(String strURL) {
        // A null URL throws NullPointerException here.
        String strAllParam = strURL.trim(); // 去除空格
        String[] arrSplit = strAllParam.split("[?]");
        // Only the text between the first and second "?" is used. "a?" yields null, so an empty
        // map results.
        if ((strAllParam.length() > 1) && (arrSplit.length > 1) && (arrSplit[1] != null)) {
            strAllParam = arrSplit[1];
        } else {
            strAllParam = null;
        }
        return strAllParam;
    }

}
