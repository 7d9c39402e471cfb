/*
 * Re-exports four view ids of the other-apps list screen from the app's R, so code in this package
 * reads them without importing that R.
 */
package app.about.core;

import br.com.ixtevik.euemprestei.R;

/**
 * View ids of the other-apps list screen, forwarded to the app's R.
 */
public final class ViewIds {
    private ViewIds() {}

    public static final int textTitle = R.id.textTitle;
    public static final int textDescription = R.id.textDescription;
    public static final int recyclerView = R.id.recyclerView;
    public static final int backButton = R.id.backButton;
}
