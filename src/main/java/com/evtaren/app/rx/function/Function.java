package com.evtaren.app.rx.function;

/**
 * Maps one value to another; used by Single.map. It may throw, and the exception then goes to the
 * error consumer of the subscription.
 */
public interface Function<T, R> {
    R apply(T t) throws Exception;
}
