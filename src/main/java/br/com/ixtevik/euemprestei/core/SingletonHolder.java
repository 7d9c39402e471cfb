/*
 * Lazily builds one T from the first argument passed to getInstance and returns it on every later
 * call, ignoring later arguments.
 */
package br.com.ixtevik.euemprestei.core;

import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {
    private Function1<? super A, ? extends T> creator;
    /**
     * volatile so the unsynchronised first read sees a fully built instance.
     */
    private volatile T instance;

    // Double-checked locking; the creator is released once the instance exists
    public final T getInstance(A arg) {
        Object current = this.instance;
        if (current != null) {
            return (T) current;
        } else {
            synchronized (this) {
                current = this.instance;
                if (current == null) {
                    Function1<? super A, ? extends T> creator = this.creator;
                    // If the creator throws, instance stays null and creator is kept, so the next
                    // call tries again.
                    current = creator.invoke(arg);
                    this.instance = (T) current;
                    this.creator = null;
                }
            }

            return (T) current;
        }
    }

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }
}
