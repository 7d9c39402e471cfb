/*
 * Contract for views that a presenter can ask to redraw through refresh.
 */
package br.com.ixtevik.euemprestei.core.base;

public interface Presentable {

    void refresh();

}
