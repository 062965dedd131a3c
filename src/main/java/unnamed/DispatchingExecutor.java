package unnamed;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An {@link Executor} that runs work either on its own single background thread
 * or on the main thread of a {@link WorkManagerTaskExecutor}.
 */
public final class DispatchingExecutor implements Executor {
    public final int mode;
    public final Object delegate;

    public static volatile DispatchingExecutor instance;

    public DispatchingExecutor() {
        mode = 0;
        // A single worker thread, so tasks run one at a time in submission order.
        this.delegate = Executors.newSingleThreadExecutor(new SimpleThreadFactory(0));
    }

    public DispatchingExecutor(final WorkManagerTaskExecutor workManagerTaskExecutor) {
        this.mode = 1;
        this.delegate = workManagerTaskExecutor;
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Mode 0 queues the task on the background thread. Any other mode posts it to the main
        // thread.
        switch (mode) {
            case 0:
                ((ExecutorService)this.delegate).execute(runnable);
                return;
            default:
                ((WorkManagerTaskExecutor)this.delegate).postToMainThread(runnable);
                return;
        }
    }
}
