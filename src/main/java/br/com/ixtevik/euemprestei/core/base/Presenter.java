/*
 * Contract that binds a presenter to one Presentable view and later releases it.
 */
package br.com.ixtevik.euemprestei.core.base;

public interface Presenter<T extends Presentable> {

    public abstract void attachView(T view);

    public abstract void detachView();

}
