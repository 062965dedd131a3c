/*
 * Static hooks, one for each capture or sequence event of a CameraX session processor callback:
 * progress, failure, abort, lost buffer, and sequence start, abort and completion. Every body is
 * empty, so a call returns at once without touching the callback or reading its other arguments.
 */
package unnamed;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionProcessor;

public abstract class CaptureCallbacks {

    public static void notifyCaptureProgressed(SessionProcessor.CaptureCallback callback, long aLong, int anInt, CameraCaptureResult cameraCaptureResult) {
    }

    public static void notifyCaptureFailed(SessionProcessor.CaptureCallback captureCallback, int i) {
    }

    public static void notifyCaptureAborted(SessionProcessor.CaptureCallback captureCallback, int i) {
    }

    public static void notifySequenceAborted(SessionProcessor.CaptureCallback captureCallback, int i) {
    }

    public static void notifyCaptureBufferLost(SessionProcessor.CaptureCallback captureCallback, int i) {
    }

    public static void notifySequenceStarted(SessionProcessor.CaptureCallback captureCallback, int i) {
    }

    public static void notifySequenceCompleted(SessionProcessor.CaptureCallback captureCallback, int i, long j) {
    }
}
