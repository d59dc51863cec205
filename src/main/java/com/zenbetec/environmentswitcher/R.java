package com.zenbetec.environmentswitcher;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int environment_switcher_activity = 2131427425;
        public static final int environment_switcher_item_environment = 2131427426;
        public static final int environment_switcher_item_module = 2131427427;

        private layout() {
        }
    }

    public static final class id {
        public static final int bt_back = 2131296472;
        public static final int iv_mark = 2131296817;
        public static final int list_view = 2131296847;
        public static final int tv_name = 2131297675;
        public static final int tv_url = 2131297803;

        private id() {
        }
    }

    public static final class drawable {
        public static final int environment_switcher_bg_selector = 2131230973;
        public static final int environment_switcher_divider = 2131230974;
        public static final int environment_switcher_ic_arrow = 2131230975;
        public static final int environment_switcher_ic_bookmark = 2131230976;

        private drawable() {
        }
    }

    public static final class string {
        public static final int environment_switcher_app_name = 2131559916;
        public static final int switch_environment = 2131560147;

        private string() {
        }
    }

    public static final class color {
        public static final int environment_switcher_gray = 2131099760;

        private color() {
        }
    }
}
