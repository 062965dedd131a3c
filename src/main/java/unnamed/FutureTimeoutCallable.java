/*
 * Callable with two jobs picked by its constructor: kind 0 fails a completer with a
 * TimeoutException naming the future and the timeout, and kind 1 waits on a future through
 * Single.getWithTimeout. Both kinds share the primary, secondary and timeout fields, whose types
 * depend on kind.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.evtaren.app.rx.Single;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutCallable implements Callable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final long timeout;

    public FutureTimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture listenableFuture, long timeout) {
        this.kind = 0;
        this.primary = completer;
        this.secondary = listenableFuture;
        this.timeout = timeout;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // primary and secondary hold different types per kind, so each branch casts them back to
        // what its constructor stored.
        switch (this.kind) {
            case 0:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.primary;
                ListenableFuture listenableFuture = (ListenableFuture) this.secondary;
                // The message reads e.g. Future[f] is not done within 500 ms.; the call returns
                // setException's boolean result.
                return completer.setException(new TimeoutException("Future[" + listenableFuture + "] is not done within " + this.timeout + " ms."));
            default:
                Future future = (Future) this.primary;
                TimeUnit timeUnit = (TimeUnit) this.secondary;
                return Single.getWithTimeout(future, this.timeout, timeUnit);
        }
    }

    public FutureTimeoutCallable(Future future, long timeout, TimeUnit timeUnit) {
        this.kind = 1;
        this.primary = future;
        this.timeout = timeout;
        this.secondary = timeUnit;
    }
}
