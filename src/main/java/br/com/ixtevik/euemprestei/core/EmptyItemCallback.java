/*
 * No-op ItemCallback; subclass it and override only the handler that is needed.
 */
package br.com.ixtevik.euemprestei.core;

public class EmptyItemCallback<T> implements ItemCallback<T> {
    @Override
    public void onItemClick(T item, int position) {
    }

    @Override
    public void onItemLongClick(T item, int position) {
    }
}
