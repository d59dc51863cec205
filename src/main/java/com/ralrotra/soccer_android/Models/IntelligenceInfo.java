/*
 * Describes an intelligence response made of three independent sections, each a nested bean with
 * its own show_control flag. XinshuiBean has two text fields, MatchIntelligenceBean has one list
 * of strings per side, and BiFaIndexBean has home, draw and guest beans with five String fields
 * each. The classes only store values; nothing here reads show_control or decides what is shown.
 * There is no @SerializedName in this file, so a name-based JSON mapper such as Gson would expect
 * keys spelled exactly like the fields, capitals and underscores included.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

public class IntelligenceInfo {


    /**
     * Any of the three sections is null when its key is absent, so callers check each section
     * before reading its show_control.
     */
    private XinshuiBean xinshui;
    private MatchIntelligenceBean match_intelligence;
    /**
     * The field is named BiFaIndex with a capital B, so name-based binding needs the key
     * "BiFaIndex", not a camel-case form.
     */
    private BiFaIndexBean BiFaIndex;

    public MatchIntelligenceBean getMatch_intelligence() {
        return match_intelligence;
    }

    public void setMatch_intelligence(MatchIntelligenceBean match_intelligence) {
        this.match_intelligence = match_intelligence;
    }

    public XinshuiBean getXinshui() {
        return xinshui;
    }

    public void setXinshui(XinshuiBean xinshui) {
        this.xinshui = xinshui;
    }

    public BiFaIndexBean getBiFaIndex() {
        return BiFaIndex;
    }

    public void setBiFaIndex(BiFaIndexBean BiFaIndex) {
        this.BiFaIndex = BiFaIndex;
    }

    public static class XinshuiBean {

        /**
         * Each section's show_control is independent of the others. A missing key gives false, the
         * same as an explicit false.
         */
        private boolean show_control;
        /**
         * Both text fields are stored as received and are null when absent.
         */
        private String zhuiqiu_rcmd;
        private String zhuiqiu_user_opinion;

        public String getZhuiqiu_rcmd() {
            return zhuiqiu_rcmd;
        }

        public void setZhuiqiu_rcmd(String zhuiqiu_rcmd) {
            this.zhuiqiu_rcmd = zhuiqiu_rcmd;
        }

        public boolean isShow_control() {
            return show_control;
        }

        public void setShow_control(boolean show_control) {
            this.show_control = show_control;
        }

        public String getZhuiqiu_user_opinion() {
            return zhuiqiu_user_opinion;
        }

        public void setZhuiqiu_user_opinion(String zhuiqiu_user_opinion) {
            this.zhuiqiu_user_opinion = zhuiqiu_user_opinion;
        }
    }

    public static class MatchIntelligenceBean {

        /**
         * AwayInfo and HomeInfo keep their capitalized names, so their keys must be "AwayInfo" and
         * "HomeInfo", while the getters read getAwayInfo and getHomeInfo.
         */
        private AwayInfoBean AwayInfo;
        private HomeInfoBean HomeInfo;
        /**
         * show_control sits beside the two side lists, and nothing here ties the flag to whether
         * those lists are filled.
         */
        private boolean show_control;

        public HomeInfoBean getHomeInfo() {
            return HomeInfo;
        }

        public void setHomeInfo(HomeInfoBean HomeInfo) {
            this.HomeInfo = HomeInfo;
        }

        public AwayInfoBean getAwayInfo() {
            return AwayInfo;
        }

        public void setAwayInfo(AwayInfoBean AwayInfo) {
            this.AwayInfo = AwayInfo;
        }

        public boolean isShow_control() {
            return show_control;
        }

        public void setShow_control(boolean show_control) {
            this.show_control = show_control;
        }

        /**
         * AwayInfoBean and HomeInfoBean have the same single field but are separate types.
         * ContentList is null when absent and empty for an empty array, and neither case is
         * normalized here.
         */
        public static class AwayInfoBean {
            private List<String> ContentList;

            public List<String> getContentList() {
                return ContentList;
            }

            public void setContentList(List<String> ContentList) {
                this.ContentList = ContentList;
            }
        }

        public static class HomeInfoBean {
            private List<String> ContentList;

            public List<String> getContentList() {
                return ContentList;
            }

            public void setContentList(List<String> ContentList) {
                this.ContentList = ContentList;
            }
        }
    }

    /**
     * The home, draw and guest beans have identical fields but no common type, so code that
     * handles all three must repeat the access for each.
     */
    public static class BiFaIndexBean {

        /**
         * home, draw and guest are each null when their key is absent, regardless of show_control.
         */
        private HomeBean home;
        private DrawBean draw;
        private GuestBean guest;
        private boolean show_control;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public DrawBean getDraw() {
            return draw;
        }

        public void setDraw(DrawBean draw) {
            this.draw = draw;
        }

        public GuestBean getGuest() {
            return guest;
        }

        public void setGuest(GuestBean guest) {
            this.guest = guest;
        }

        public boolean isShow_control() {
            return show_control;
        }

        public void setShow_control(boolean show_control) {
            this.show_control = show_control;
        }

        public static class HomeBean {

            /**
             * All five values are Strings even where they look numeric, so any arithmetic on them
             * needs parsing first, and that parsing must handle null and malformed text.
             */
            private String hotcold;
            private String winlose;
            private String deal_amount_rate;
            private String deal_amount;
            private String price_level;

            public String getHotcold() {
                return hotcold;
            }

            public void setHotcold(String hotcold) {
                this.hotcold = hotcold;
            }

            public String getWinlose() {
                return winlose;
            }

            public void setWinlose(String winlose) {
                this.winlose = winlose;
            }

            public String getDeal_amount_rate() {
                return deal_amount_rate;
            }

            public void setDeal_amount_rate(String deal_amount_rate) {
                this.deal_amount_rate = deal_amount_rate;
            }

            public String getDeal_amount() {
                return deal_amount;
            }

            public void setDeal_amount(String deal_amount) {
                this.deal_amount = deal_amount;
            }

            public String getPrice_level() {
                return price_level;
            }

            public void setPrice_level(String price_level) {
                this.price_level = price_level;
            }
        }

        /**
         * Same five String fields as HomeBean, read from the "draw" object.
         */
        public static class DrawBean {

            private String hotcold;
            private String winlose;
            private String deal_amount_rate;
            private String deal_amount;
            private String price_level;

            public String getHotcold() {
                return hotcold;
            }

            public void setHotcold(String hotcold) {
                this.hotcold = hotcold;
            }

            public String getWinlose() {
                return winlose;
            }

            public void setWinlose(String winlose) {
                this.winlose = winlose;
            }

            public String getDeal_amount_rate() {
                return deal_amount_rate;
            }

            public void setDeal_amount_rate(String deal_amount_rate) {
                this.deal_amount_rate = deal_amount_rate;
            }

            public String getDeal_amount() {
                return deal_amount;
            }

            public void setDeal_amount(String deal_amount) {
                this.deal_amount = deal_amount;
            }

            public String getPrice_level() {
                return price_level;
            }

            public void setPrice_level(String price_level) {
                this.price_level = price_level;
            }
        }

        /**
         * Same five String fields again, read from the "guest" object. This bean is keyed "guest",
         * while the other models in this package use "away".
         */
        public static class GuestBean {

            private String hotcold;
            private String winlose;
            private String deal_amount_rate;
            private String deal_amount;
            private String price_level;

            public String getHotcold() {
                return hotcold;
            }

            public void setHotcold(String hotcold) {
                this.hotcold = hotcold;
            }

            public String getWinlose() {
                return winlose;
            }

            public void setWinlose(String winlose) {
                this.winlose = winlose;
            }

            public String getDeal_amount_rate() {
                return deal_amount_rate;
            }

            public void setDeal_amount_rate(String deal_amount_rate) {
                this.deal_amount_rate = deal_amount_rate;
            }

            public String getDeal_amount() {
                return deal_amount;
            }

            public void setDeal_amount(String deal_amount) {
                this.deal_amount = deal_amount;
            }

            public String getPrice_level() {
                return price_level;
            }

            public void setPrice_level(String price_level) {
                this.price_level = price_level;
            }
        }
    }
}
