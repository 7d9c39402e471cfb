/*
 * Single-method callback that receives text the user has entered.
 */
package br.com.ixtevik.euemprestei.core;

public interface TextListener {
    void onTextEntered(String text);
}
