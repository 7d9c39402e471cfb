package br.com.ixtevik.euemprestei.core;

/**
 * Callback for a single user action that takes no parameters.
 */
public interface ActionListener {
    void onAction();
}
