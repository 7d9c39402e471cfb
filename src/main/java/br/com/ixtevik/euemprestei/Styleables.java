/*
 * Re-exports the ArchToolbar attribute array from the app's R for reading styled attributes.
 */
package br.com.ixtevik.euemprestei;

/**
 * Attribute arrays of the app's own views, forwarded to the app's R (ArchToolbar: 0 endColor, 1 startColor).
 */
public final class Styleables {
    private Styleables() {}

    public static final int[] ArchToolbar = R.styleable.ArchToolbar;
}
