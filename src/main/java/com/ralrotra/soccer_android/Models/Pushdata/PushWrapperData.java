package com.ralrotra.soccer_android.Models.Pushdata;

/**
 * The message field mirrors the "message" object in the sample below; the nested extras.route_info
 * there arrives as a JSON string, not an object.
 */
public class PushWrapperData {
    /*
     "message": {
        "title": "我是一条推送消息",
        "content": "推送的内容",
        "link_url": "http://jiguang.cn",
        "e_lv": 2,
        "e_ct": 36,
        "e_att": "Slideshow",
        "route_info": {
            "ios": "",
            "android": "",
            "weex": "",
            "link_type": 0
        },
        "extras": {
            "route_info": "{\"ios\":\"/match?id={id}&key1=value1\",\"android\":\"/match?id={id}&key1=value1\"}"
        }
     }
    *
    * */
    private PushData message;

    public PushData getMessage() {
        return message;
    }

    public void setMessage(PushData message) {
        this.message = message;
    }
}
