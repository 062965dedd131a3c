/*
 * Runs a chain of precapture steps and returns a future for the outcome. runPrecapture does
 * nothing when pendingTasks is empty. Otherwise it may first wait on a future from the camera
 * control, then runs PrecaptureStep and ResultCheckStep in order on executor.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.workaround.OverrideAeModeForStillCapture;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PrecaptureController {
    /**
     * These equal 5,000,000,000 and 1,000,000,000 nanoseconds.
     */
    public static final long FIVE_SECONDS_NANOS = TimeUnit.SECONDS.toNanos(5);
    public static final long ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1);
    public final Camera2CameraControlImpl cameraControl;
    public final CameraStateObserver stateObserver;
    public final Executor executor;
    public final boolean overrideEnabled;
    public final int priority;
    public final OverrideAeModeForStillCapture aeModeOverride;
    /**
     * runPrecapture checks only whether this is empty to decide whether any step runs.
     */
    public final ArrayList pendingTasks = new ArrayList();
    public final ScheduledExecutorService scheduler;
    public long nextTimeoutNanos = ONE_SECOND_NANOS;

    public PrecaptureController(int priority, Executor executor, ScheduledExecutorService scheduledExecutorService, Camera2CameraControlImpl camera2CameraControlImpl, boolean overrideEnabled, OverrideAeModeForStillCapture overrideAeModeForStillCapture) {
        // Built with this controller passed in; runPrecapture asks it whether a capture result is
        // needed.
        this.stateObserver = new CameraStateObserver(this);
        this.priority = priority;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
        this.cameraControl = camera2CameraControlImpl;
        this.overrideEnabled = overrideEnabled;
        this.aeModeOverride = overrideAeModeForStillCapture;
    }

    public final ListenableFuture runPrecapture(int mode) {
        ListenableFuture cameraControlReady;
        ListenableFuture emptyResult = Futures.immediateFuture(null);
        if (this.pendingTasks.isEmpty()) {
            // With no pending tasks, the caller gets an already completed future holding null.
            return emptyResult;
        }
        if (this.stateObserver.needsCaptureResult()) {
            // Wait for the camera control to report a capture result before running the steps.
            androidx.camera.camera2.internal.d completer = new androidx.camera.camera2.internal.d(null);
            this.cameraControl.a(completer);
            IndexedRunnable listener = new IndexedRunnable(22, this.cameraControl, completer);
            Executor controlExecutor = this.cameraControl.b;
            cameraControlReady = completer.b;
            // The IndexedRunnable listener runs on the camera control's executor once that future
            // completes.
            cameraControlReady.addListener(listener, controlExecutor);
        } else {
            // No wait is needed, so the chain starts from an already completed future.
            cameraControlReady = Futures.immediateFuture(null);
        }
        // Each step starts only after the previous future succeeds; a failure at any stage skips
        // the later steps and fails the returned future.
        return FutureChain.from(cameraControlReady).transformAsync(new PrecaptureStep(this, mode), this.executor).transformAsync(new ResultCheckStep(0, this), this.executor);
    }
}
