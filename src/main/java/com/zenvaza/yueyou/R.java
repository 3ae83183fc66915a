package com.zenvaza.yueyou;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int bg_index = 2130837504;
        public static final int ic_launcher = 2130837505;
        public static final int ic_launcher_background = 2130837506;
        public static final int sfonlie_splash_image_0 = 2130837508;
        public static final int startgame = 2130837507;
    }

    public static final class id {
        public static final int rl_login = 2131165184;
        public static final int tv_login = 2131165185;
        public static final int webview_papa = 2131165186;
    }

    public static final class layout {
        public static final int activity_main = 2130968576;
        public static final int activity_webview = 2130968577;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
    }
}
