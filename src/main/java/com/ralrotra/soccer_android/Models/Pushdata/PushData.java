/*
 * Read-only holder filled from JSON. chatdata is kept as a string, so a second parse, chosen by
 * type, turns it into the card's own model.
 */
package com.ralrotra.soccer_android.Models.Pushdata;

/**
 * The "message" of a push, also sent as a custom chat message. type names the kind of chat card
 * ("newschat", "planchat", "aichat", "rcmdchat") and chatdata holds that card's content as a JSON
 * string. route_info says which page a tapped push opens.
 */
public class PushData {
    private String type;
    private String chatdata;
    private RouteInfo route_info;

    public String getType() {
        return type;
    }

    public String getChatdata() {
        return chatdata;
    }

    public RouteInfo getRoute_info() {
        return route_info;
    }
}
