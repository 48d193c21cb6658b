package com.elvimex.toy;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int domob=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int btnAction=0x7f060007;
        public static final int imageView=0x7f060001;
        public static final int imageView1=0x7f060003;
        public static final int imgb=0x7f060006;
        public static final int splash_holder=0x7f060008;
        public static final int textView=0x7f060000;
        public static final int textView1=0x7f060005;
        public static final int title=0x7f060004;
        public static final int tlayout=0x7f060002;
    }
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int splash=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
