package com.obmetix;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg01=0x7f020000;
        public static final int button_focused=0x7f020001;
        public static final int button_normal=0x7f020002;
        public static final int button_pressed=0x7f020003;
        public static final int draw_bg1=0x7f020004;
        public static final int draw_buttons_style1=0x7f020005;
        public static final int draw_buttons_style2=0x7f020006;
        public static final int draw_edittext_style1=0x7f020007;
        public static final int ic_action_search=0x7f020008;
        public static final int ic_launcher=0x7f020009;
    }
    public static final class id {
        public static final int btnara=0x7f070001;
        public static final int edara=0x7f070000;
        public static final int lbcumle=0x7f070006;
        public static final int lbno=0x7f070004;
        public static final int lbsoru=0x7f070005;
        public static final int listView1=0x7f070002;
        public static final int menu_settings=0x7f070007;
        public static final int reklam=0x7f070003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int item_row=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int ara=0x7f040004;
        public static final int menu_settings=0x7f040002;
        public static final int title=0x7f040001;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {

        public static final int AppTheme=0x7f050000;
    }
}
