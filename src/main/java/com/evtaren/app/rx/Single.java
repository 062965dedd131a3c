package com.evtaren.app.rx;

import com.evtaren.app.rx.function.Consumer;
import com.evtaren.app.rx.function.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.FutureTimeoutCallable;

/**
 * A lazy computation of one value or one error. Nothing runs until subscribe, and each subscribe
 * runs the whole chain again. subscribeOn picks the thread the source runs on, observeOn the
 * thread the later steps run on; without either, everything runs on the subscribing thread. An
 * exception thrown by the source, a map step or the success consumer goes to the error consumer.
 */
public final class Single<T> {

    /**
     * Receives the outcome of one run of the chain: exactly one of the two calls.
     */
    interface Observer<T> {
        void onSuccess(T value);

        void onError(Throwable error);
    }

    interface Source<T> {
        void subscribe(Observer<? super T> observer);
    }

    private final Source<T> source;

    private Single(Source<T> source) {
        this.source = source;
    }

    /**
     * The callable runs on each subscribe; its result is the value, anything it throws the error.
     */
    public static <T> Single<T> fromCallable(Callable<? extends T> callable) {
        return new Single<>(observer -> {
            T value;
            try {
                value = callable.call();
            } catch (Throwable e) {
                observer.onError(e);
                return;
            }
            observer.onSuccess(value);
        });
    }

    /**
     * Waits for the future on subscribe, at most timeout. A failed future gives its cause as the
     * error (for a Volley RequestFuture, the VolleyError); an expired wait a TimeoutException.
     */
    @SuppressWarnings("unchecked")
    public static <T> Single<T> fromFuture(Future<? extends T> future, long timeout, TimeUnit unit) {
        return fromCallable((Callable<T>) new FutureTimeoutCallable(future, timeout, unit));
    }

    /**
     * The bounded wait behind fromFuture.
     */
    public static <T> T getWithTimeout(Future<T> future, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    public <R> Single<R> map(Function<? super T, ? extends R> mapper) {
        return new Single<>(observer -> source.subscribe(new Observer<T>() {
            @Override
            public void onSuccess(T value) {
                R mapped;
                try {
                    mapped = mapper.apply(value);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(mapped);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        }));
    }

    /**
     * Runs the source, and so every step up to the next observeOn, on the executor.
     */
    public Single<T> subscribeOn(Executor executor) {
        return new Single<>(observer -> executor.execute(() -> source.subscribe(observer)));
    }

    /**
     * Hands the value or the error to the executor, so the steps after this run there.
     */
    public Single<T> observeOn(Executor executor) {
        return new Single<>(observer -> source.subscribe(new Observer<T>() {
            @Override
            public void onSuccess(T value) {
                executor.execute(() -> observer.onSuccess(value));
            }

            @Override
            public void onError(Throwable error) {
                executor.execute(() -> observer.onError(error));
            }
        }));
    }

    /**
     * Starts the chain. An exception from failure itself is rethrown on the thread it ran on.
     */
    public void subscribe(Consumer<? super T> success, Consumer<? super Throwable> failure) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onSuccess(T value) {
                try {
                    success.accept(value);
                } catch (Throwable e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                Throwable cause = error instanceof ExecutionException && error.getCause() != null
                        ? error.getCause() : error;
                try {
                    failure.accept(cause);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
