/*
 * Callback pair for tapping and long-pressing an item, given the item and its position.
 */
package br.com.ixtevik.euemprestei.core;

public interface ItemCallback<T> {
    void onItemClick(T item, int position);

    void onItemLongClick(T item, int position);
}
