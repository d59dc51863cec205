/*
 * Shows a bottom share popup over an Activity and, when the user taps a target tag, sends a
 * webpage link or an image to WeChat chat or Moments, to QQ or Qzone, or opens the in-app chat
 * list. commonShare builds a webpage message inside the popup listener. With a partUrl, the
 * thumbnail is loaded through Glide and the request is built in its callback. Without one, a
 * bundled icon is used and the request is sent at once. The wxPicShare overloads send an image
 * message instead. QQ and Qzone calls go through Tencent's SDK from a posted UI-thread task. The
 * static SENCE holds the last webpage target picked.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.stat.StatService;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.ChatPage.ShareToChatActivity;
import com.ralrotra.soccer_android.Widget.CustomView.SharePopupWindow;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 微信、QQ分享工具类
 */
public class WXShareUtil {

    /**
     * Set by commonShare to "chat", "friendZone", "qq" or "qzone" for the matching tag; the "chat"
     * tag and both wxPicShare overloads leave it as it was, and nothing here resets it.
     */
    public static String SENCE = "";

    /**
     * 直接分享
     */
    public static void wxShare(final Context context, String partUrl, String description, String title, String url) {
        // Passes null for from and resp, so no share callback is ever registered from this path
        // and a "chat" tap starts ShareToChatActivity with null extras; false is forwarded as
        // showSaveImg.
        commonShare(context, partUrl, description, title, url, null, null, false);
    }


    /**
     * 分享链接
     *
     * @param from 分享来源
     */
    public static void commonShare(final Context context, String partUrl, final String description, final String title, final String url, final String from, final String resp, boolean showSaveImg) {
        // A new popup is built on every call; the listener captures the arguments, so they are
        // read when the user taps a target, not when this method runs.
        final SharePopupWindow menuWindow = new SharePopupWindow(context,showSaveImg);
        // 设置分享监听
        menuWindow.setOnShareClickListener(tag -> {
            // Only an exact empty string is rejected here; the early return also skips the dismiss
            // at the end of the listener, so the popup stays open after the toast.
            if("".equals(url)) {
                Toasty.info(context, "\u6682\u4e0d\u652f\u6301\u5206\u4eab").show();
                return;
            }

            // A non-empty partUrl makes the share asynchronous: the request is built only once
            // Glide delivers the bitmap; otherwise everything below happens synchronously in this
            // tap.
            if (partUrl != null && !"".equals(partUrl)) {
                // A URL that already holds "?" is loaded unchanged; otherwise the fixed query is
                // appended, e.g. "a.jpg" becomes "a.jpg?imageView2/1/w/200/h/200/format/png/q/75",
                // and the same expression is repeated in load below.
                Log.d("vh", partUrl.contains("?") ? partUrl : partUrl+"?imageView2/1/w/200/h/200/format/png/q/75");
                // SimpleTarget only overrides onResourceReady, so if the load fails nothing is
                // sent for any tag, while the popup is still dismissed by the listener right after
                // the load starts.
                Glide.with(context)
                        .asBitmap()
                        .load(partUrl.contains("?") ? partUrl : partUrl+"?imageView2/1/w/200/h/200/format/png/q/75")
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = url;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = title;
                                msg.description = description;
                                // Without a bitmap the webpage message goes out with no thumbData.
                                if (bitmap != null) {
                                    msg.thumbData = DisplayUtil.bitmapBytes(bitmap, 32);
                                }
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The transaction id is "webpage" followed by the current
                                // millisecond clock, so two taps in different milliseconds get
                                // distinct ids.
                                req.transaction = buildTransaction("webpage");
                                req.message = msg;
                                Log.d("vh", "share tag: "+tag);
                                // tag is the string the popup reports; any value other than the
                                // five listed falls to default and sends nothing.
                                switch (tag) {
                                    case "wechat": //微信好友
                                        // A share callback is registered only when from is
                                        // "rcmdchat" (1) or "newschat" (0); any other from,
                                        // including null, skips it. Each case below repeats this
                                        // check before its own work.
                                        if("rcmdchat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(1, context);
                                        } else if("newschat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(0, context);
                                        }
                                        WXShareUtil.SENCE = "chat";
                                        StatService.trackCustomEvent(context, "\u5fae\u4fe1\u597d\u53cb-" + title);
                                        // WXSceneSession targets a single WeChat conversation,
                                        // while the "friend" case uses WXSceneTimeline to post to
                                        // Moments.
                                        req.scene = SendMessageToWX.Req.WXSceneSession;
                                        MyApp.getApi().sendReq(req);
                                        break;
                                    case "friend": //朋友圈
                                        if("rcmdchat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(1, context);
                                        } else if("newschat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(0, context);
                                        }
                                        WXShareUtil.SENCE = "friendZone";
                                        StatService.trackCustomEvent(context, "\u670b\u53cb\u5708-" + title);
                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                        MyApp.getApi().sendReq(req);
                                        break;
                                    case "qq": //QQ
                                        if("rcmdchat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(1, context);
                                        } else if("newschat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(0, context);
                                        }
                                        WXShareUtil.SENCE = "qq";
                                        // QQ receives the raw partUrl, not the query-extended URL
                                        // Glide loaded, and does not use the downloaded bitmap.
                                        shareToQQ(context, partUrl, description, title, url);
                                        break;
                                    case "qzone": //QQ空间
                                        if("rcmdchat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(1, context);
                                        } else if("newschat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(0, context);
                                        }
                                        WXShareUtil.SENCE = "qzone";
                                        shareToQZone(context, partUrl, description, title, url);
                                        break;
                                    case "chat": //聊天好友
                                        if("rcmdchat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(1, context);
                                        } else if("newschat".equals(from)) {
                                            NotiServiceUtils.setShareCallback(0, context);
                                        }
                                        // The "chat" case never sends req; it only opens the
                                        // in-app chat list with from and resp.
                                        jumpTolist(context, from, resp);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
            } else {
                // 初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                // 填写网页的url
                webpage.webpageUrl = url;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                // With no partUrl the thumbnail comes from the bundled icon_share mipmap, decoded
                // on every tap.
                msg.thumbData = DisplayUtil.bitmapBytes(BitmapFactory.decodeResource(context.getResources(), com.ralrotra.soccer_android.R.mipmap.icon_share), 32);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                Log.d("vh", "share tag no img: "+tag);
                switch (tag) {
                    case "wechat": //微信好友
                        if("rcmdchat".equals(from)) {
                            NotiServiceUtils.setShareCallback(1, context);
                        } else if("newschat".equals(from)) {
                            NotiServiceUtils.setShareCallback(0, context);
                        }
                        StatService.trackCustomEvent(context, "\u5fae\u4fe1\u597d\u53cb-" + title);
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApp.getApi().sendReq(req);
                        // SENCE is assigned after sendReq here, whereas the Glide branch assigns
                        // it before; either way it holds the new value once the listener returns.
                        SENCE = "chat";
                        break;
                    case "friend": //朋友圈
                        if("rcmdchat".equals(from)) {
                            NotiServiceUtils.setShareCallback(1, context);
                        } else if("newschat".equals(from)) {
                            NotiServiceUtils.setShareCallback(0, context);
                        }
                        StatService.trackCustomEvent(context, "\u670b\u53cb\u5708-" + title);
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyApp.getApi().sendReq(req);
                        SENCE = "friendZone";
                        break;
                    case "qq": //QQ
                        if("rcmdchat".equals(from)) {
                            NotiServiceUtils.setShareCallback(1, context);
                        } else if("newschat".equals(from)) {
                            NotiServiceUtils.setShareCallback(0, context);
                        }
                        SENCE = "qq";
                        // With no partUrl to forward, QQ and Qzone get a fixed hosted icon URL as
                        // their image.
                        shareToQQ(context, "https://static.share-assets.example/image/webnative/icon_share.png", description, title, url);
                        break;
                    case "qzone": //QQ空间
                        if("rcmdchat".equals(from)) {
                            NotiServiceUtils.setShareCallback(1, context);
                        } else if("newschat".equals(from)) {
                            NotiServiceUtils.setShareCallback(0, context);
                        }
                        SENCE = "qzone";
                        shareToQZone(context, "https://static.share-assets.example/image/webnative/icon_share.png", description, title, url);
                        break;
                    case "chat": //聊天好友
                        if("rcmdchat".equals(from)) {
                            NotiServiceUtils.setShareCallback(1, context);
                        } else if("newschat".equals(from)) {
                            NotiServiceUtils.setShareCallback(0, context);
                        }
                        jumpTolist(context, from, resp);
                        break;
                    default:
                        break;
                }
            }
            // Runs for every tag except the empty-url return; in the Glide branch it runs before
            // the bitmap arrives, so the popup closes before the share is sent.
            menuWindow.dismiss();
        });
        // 显示窗口  设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((android.view.View) ((Activity) context).findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 跳转列表页面
     */
    private static void jumpTolist(Context context, String from, String resp) {
        // The Intent carries from and resp unchanged as extras; context.startActivity is called
        // directly, which works without extra flags because callers pass an Activity.
        Intent intent = new Intent(context, ShareToChatActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("resp", resp);
        context.startActivity(intent);
    }

    /**
     * 分享红包截图到指定平台
     */
    public static void wxPicShare(final Context context, String url) {
        // Shares the image at url as an image message rather than a webpage link; every tap
        // downloads it again through Glide.
        Log.d("vh", "wxPicShare");
        final SharePopupWindow menuWindow = new SharePopupWindow(context,false);
        // 设置分享监听
        menuWindow.setOnShareClickListener(tag -> {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            WXImageObject imgObj = new WXImageObject(resource);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            // The thumbnail is a 32x32 scaled copy encoded as PNG, where the
                            // quality value 100 has no effect because PNG is lossless.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 32, 32, true);
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                            msg.thumbData = output.toByteArray();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The "img" prefix is joined to the millisecond clock, just like
                            // "webpage" for link shares.
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            switch (tag) {
                                case "wechat": //微信好友
                                    StatService.trackCustomEvent(context, "\u5fae\u4fe1\u597d\u53cb-" + "\u7ea2\u5305");
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    MyApp.getApi().sendReq(req);
                                    break;
                                case "friend": //朋友圈
                                    StatService.trackCustomEvent(context, "\u670b\u53cb\u5708-" + "\u7ea2\u5305");
                                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                    MyApp.getApi().sendReq(req);
                                    break;
                                case "qq": //QQ
                                    // QQ and Qzone do not take the in-memory bitmap; both helpers
                                    // first write it to external storage as share.png and pass the
                                    // file path.
                                    shareImgToQQ(context, resource);
                                    break;
                                case "qzone": //QQ空间
                                    publishToQzone(context, resource);
                                    break;
                                // The "chat" tag has no case here, so it only dismisses.
                                default:
                                    break;
                            }
                            // Dismissal happens only inside the Glide callback, so if the image
                            // fails to load the popup stays open.
                            menuWindow.dismiss();
                        }
                    });
        });
        // 显示窗口  设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((android.view.View) ((Activity) context).findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 将分享的红包截图传入
     */
    public static void wxPicShare(final Context context, Bitmap bitmap) {
        // Uses the caller's bitmap directly, so the whole share runs synchronously within the tap.
        final SharePopupWindow menuWindow = new SharePopupWindow(context,false);
        // 设置分享监听
        menuWindow.setOnShareClickListener(tag -> {
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 32, 32, true);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            byte[] thumbData = output.toByteArray();
            // The thumbnail bytes are copied out before this recycle because both
            // createScaledBitmap and compress read the bitmap's pixels; the caller must not use
            // the bitmap after any target is tapped.
            bitmap.recycle();
            msg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // Only the two WeChat targets are handled; "qq", "qzone" and "chat" just dismiss the
            // popup.
            switch (tag) {
                case "wechat": //微信好友
                    StatService.trackCustomEvent(context, "\u5fae\u4fe1\u597d\u53cb-" + "\u7ea2\u5305");
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    MyApp.getApi().sendReq(req);
                    break;
                case "friend": //朋友圈
                    StatService.trackCustomEvent(context, "\u670b\u53cb\u5708-" + "\u7ea2\u5305");
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    MyApp.getApi().sendReq(req);
                    break;
                default:
                    break;
            }
            menuWindow.dismiss();
        });
        // 显示窗口  设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((android.view.View) ((Activity) context).findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * A null type gives the bare millisecond clock as the id; otherwise the type is prefixed, e.g.
     * "img" followed by the millis.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享到qq 好友
     *
     * @param imageUrl    分享的图片地址
     * @param description 分享的文本
     * @param title       分享的标题
     * @param url         分享的链接
     */
    private static void shareToQQ(Context context, String imageUrl, String description, String title, String url) {
        Log.d("vh", "share qq");
        // The bundle keys are read by the Tencent SDK's shareToQQ; title, summary, targetUrl and
        // imageUrl are passed straight through from the arguments.
        final Bundle bundle = new Bundle();
        //分享的类型：图文分享
        bundle.putInt("req_type", 1);
        //分享的标题
        bundle.putString("title", title);
        //分享的内容摘要
        bundle.putString("summary", description);
        //点击分享后跳转的URL
        bundle.putString("targetUrl", url);
        //分享图片的URL或者本地路径
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("cflag", "\u5176\u5b83\u9644\u52a0\u529f\u80fd");

        // The background thread does no work itself; it only hands the SDK call to
        // UiThreadUtil.runOnUiThread, and QQCallBackListener receives the SDK result with the same
        // context.
        new Thread(() -> {
            UiThreadUtil.runOnUiThread(() -> {
                MyApp.getTencent().shareToQQ((Activity) context, bundle, new QQCallBackListener(context));
                Log.d("vh", "share thread");
            });
        }).start();
    }

    /**
     * 用qq分享给qzone
     */
    private static void shareToQZone(Context context, String url, String description, String title, String url1) {
        // Parameter url is the image address and url1 is the link opened on tap, so the argument
        // order differs from shareToQQ, where imageUrl comes before the link.
        final Bundle bundle = new Bundle();
        //分享的类型：图文分享
        bundle.putInt("req_type", 1);
        //分享的标题
        bundle.putString("title", title);
        //分享的内容摘要
        bundle.putString("summary", description);
        //点击分享后跳转的URL
        bundle.putString("targetUrl", url1);
        //分享图片的URL或者本地路径
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(url);
        // Qzone takes its image under "imageUrl" as a string list, here holding exactly one entry.
        bundle.putStringArrayList("imageUrl", arrayList);

        new Thread(() -> {
            UiThreadUtil.runOnUiThread(() -> {
                MyApp.getTencent().shareToQzone((Activity) context, bundle, new QQCallBackListener(context));
                Log.d("vh", "share thread");
            });
        }).start();
    }

    /**
     * 分享本地图片给qq好友
     */
    private static void shareImgToQQ(Context context, Bitmap resource) {
        // The file is always share.png in the external storage root, so each image share
        // overwrites the previous one.
        String url = savaImage(resource, Environment.getExternalStorageDirectory().getPath());
        //分享类型：纯图片
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", url);
        new Thread(() -> {
            UiThreadUtil.runOnUiThread(() -> {
                MyApp.getTencent().shareToQQ((Activity) context, params, new QQCallBackListener(context));
            });
        }).start();
    }

    /**
     * 分享本地图片并回传回调监听给qq空间
     */
    private static void publishToQzone(Context context, Bitmap resource) {
        // Saves to the same share.png as shareImgToQQ, then passes its path as a one-element image
        // list.
        String url = savaImage(resource, Environment.getExternalStorageDirectory().getPath());
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(url);
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary",  "\u8ffd\u7403\u7ea2\u5f69");
        params.putStringArrayList("imageUrl", arrayList);
        new Thread(() -> {
            UiThreadUtil.runOnUiThread(() -> {
                MyApp.getTencent().publishToQzone((Activity) context, params, new QQCallBackListener(context));
            });
        }).start();
    }

    /**
     * Writes bmp as a lossless PNG to path/share.png; mkdir creates only the last missing
     * directory level. Exceptions are printed, and the path is returned whether or not the file
     * was written.
     */
    public static String savaImage(Bitmap bmp, String path) {
        File sdCardDir = new File(path);
        if (!sdCardDir.exists()) {
            sdCardDir.mkdir();
        }
        try {
            FileOutputStream fos = new FileOutputStream(path + "/share.png");
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path + "/share.png";
    }
}
