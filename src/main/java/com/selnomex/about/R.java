package com.selnomex.about;

/**
 * Resources of the app detail screen, forwarded to the app's R (one module builds one R).
 * mobAppDetail is not a legal layout file name, so it names the layout mob_app_detail.
 */
public final class R {
    private R() {}

    public static final class layout {
        public static final int mobAppDetail = br.com.ixtevik.euemprestei.R.layout.mob_app_detail;
    }

    public static final class id {
        public static final int toolbar = br.com.ixtevik.euemprestei.R.id.toolbar;
        public static final int button = br.com.ixtevik.euemprestei.R.id.button;
        public static final int appBar = br.com.ixtevik.euemprestei.R.id.appBar;
        public static final int collapsing = br.com.ixtevik.euemprestei.R.id.collapsing;
        public static final int banner = br.com.ixtevik.euemprestei.R.id.banner;
        public static final int icon = br.com.ixtevik.euemprestei.R.id.icon;
        public static final int textAppName = br.com.ixtevik.euemprestei.R.id.textAppName;
        public static final int textAppAbout = br.com.ixtevik.euemprestei.R.id.textAppAbout;
        public static final int textAppCreator = br.com.ixtevik.euemprestei.R.id.textAppCreator;
        public static final int textAppSize = br.com.ixtevik.euemprestei.R.id.textAppSize;
        public static final int textAppRate = br.com.ixtevik.euemprestei.R.id.textAppRate;
        public static final int ratingBar = br.com.ixtevik.euemprestei.R.id.ratingBar;
    }

    public static final class string {
        public static final int appDetail = br.com.ixtevik.euemprestei.R.string.appDetail;
        public static final int appSize = br.com.ixtevik.euemprestei.R.string.appSize;
        public static final int openUrlError = br.com.ixtevik.euemprestei.R.string.openUrlError;
    }

    public static final class color {
        public static final int defaultHeaderTextColor = br.com.ixtevik.euemprestei.R.color.defaultHeaderTextColor;
    }
}
