/*
 * onBackPressed returns nothing, so an implementation cannot tell the caller whether it handled
 * Back.
 */
package br.com.ixtevik.euemprestei.core;

/**
 * Told by the activity that Back was pressed while this fragment is on screen.
 */
public interface BackPressedListener {
    void onBackPressed();
}
