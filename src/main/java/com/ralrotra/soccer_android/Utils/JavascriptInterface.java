/*
 * Bridges a WebView page to the native image viewer. The page reports each image URL through
 * readImageUrl, and openImage starts ShowWebImageActivity with the de-duplicated URLs and the
 * tapped image's position. The list lives in this instance and only grows.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrotra.soccer_android.MatchPage.View_V2.ShowWebImageActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * js 逻辑处理器
 *
 */

public class JavascriptInterface {

    private Context context;
    private List<String> images = new ArrayList<>();

    public JavascriptInterface(Context context) {
        this.context = context;
    }

    @android.webkit.JavascriptInterface
    public void readImageUrl(String imageUrl) {
        images.add(imageUrl);
    }

    @android.webkit.JavascriptInterface
    public void openImage(String imageUrl) {
        ArrayList<String> imagess = addImages();
        // An unreported imageUrl leaves index 0. Example: reports a, b, a, c, then openImage(c)
        // gives [a, b, c] and index 2.
        int index = 0;
        for (String url : imagess) {
            if (url.equals(imageUrl)) {
                index = imagess.indexOf(imageUrl);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list_image", imagess);
        bundle.putInt("index", index);
        // The viewer must call getBundleExtra("bundle") before reading "list_image" and "index".
        intent.putExtra("bundle", bundle);
        intent.setClass(context, ShowWebImageActivity.class);
        context.startActivity(intent);
    }

    private ArrayList<String> addImages() {
        ArrayList<String> imglist = new ArrayList<>();
        // The set only records URLs already seen, while imglist keeps first-seen order.
        Set set = new HashSet();
        for (String value : images) {
            if (set.add(value))
                imglist.add(value);
        }
        return imglist;
    }


}
