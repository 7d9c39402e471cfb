/*
 * Re-exports the app's R layout id for the other-apps list screen.
 */
package app.about.core;

import br.com.ixtevik.euemprestei.R;

/**
 * Layout of the other-apps list screen, forwarded to the app's R.
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int activityAbout = R.layout.activity_about;
}
