package com.evtaren.app.rx.function;

/**
 * Receives a value or an error at the end of a Single. It may throw, and the exception then goes
 * to the error consumer of the subscription.
 */
public interface Consumer<T> {
    void accept(T t) throws Exception;
}
