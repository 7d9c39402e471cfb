package app;

/**
 * Resources of the other-apps list card, forwarded to the app's R (one module builds one R).
 */
public final class R {
    private R() {}

    public static final class layout {
        public static final int app_item = br.com.ixtevik.euemprestei.R.layout.app_item;
    }

    public static final class id {
        public static final int viewHeaderBackground = br.com.ixtevik.euemprestei.R.id.viewHeaderBackground;
        public static final int headerBackgroundLayer = br.com.ixtevik.euemprestei.R.id.headerBackgroundLayer;
        public static final int textAppTitle = br.com.ixtevik.euemprestei.R.id.textAppTitle;
        public static final int textAppDescription = br.com.ixtevik.euemprestei.R.id.textAppDescription;
        public static final int buttonAppAction = br.com.ixtevik.euemprestei.R.id.buttonAppAction;
        public static final int imageAppIcon = br.com.ixtevik.euemprestei.R.id.imageAppIcon;
        public static final int cardApp = br.com.ixtevik.euemprestei.R.id.cardApp;
    }
}
