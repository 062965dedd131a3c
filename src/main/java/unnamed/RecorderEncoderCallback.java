/*
 * Adapts encoder events to a Recorder during a recording. Depending on recorder state, encoded
 * data is rejected with an AssertionError, queued as a copy on the recorder, or passed to
 * recorder.E. Each path closes the incoming data. Errors go to the error consumer, pauses go to
 * EncoderPauseHelper, and a stop completes the completer's future with null.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.BufferCopiedEncodedData;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecorderEncoderCallback implements EncoderCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final ErrorConsumer errorHandler;
    public final androidx.camera.video.j recordingSession;
    public final Recorder recorder;

    public RecorderEncoderCallback(Recorder recorder, CallbackToFutureAdapter.Completer completer, ErrorConsumer errorConsumer, androidx.camera.video.j recordingSession) {
        this.recorder = recorder;
        this.completer = completer;
        this.errorHandler = errorConsumer;
        this.recordingSession = recordingSession;
    }

    @Override
    public final void onEncodeError(EncodeException encodeException) {
        // Errors reach the handler only while recorder.a0 is null; otherwise they are dropped.
        if (this.recorder.a0 == null) {
            this.errorHandler.accept(encodeException);
        }
    }

    @Override
    public final void onEncodePaused() {
        EncoderPauseHelper.onEncodePaused(this);
    }

    @Override
    public final void onEncodeStart() {
    }

    @Override
    public final void onEncodeStop() {
        this.completer.set(null);
    }

    @Override
    public final void onEncodedData(EncodedData encodedData) {
        Recorder recorder = this.recorder;
        if (recorder.o0 == 3) {
            // Closing before the throw releases the data even though the callback fails.
            encodedData.close();
            throw new AssertionError("Audio is not enabled but audio encoded data is being produced.");
        } else if (recorder.F == null) {
            if (!recorder.u) {
                // A copy is queued because the original is closed right after this branch.
                recorder.Z.enqueue(new BufferCopiedEncodedData(encodedData));
                if (recorder.Y != null) {
                    Logger.d("Recorder", "Received audio data. Starting muxer...");
                    // When recorder.Y is set, recorder.x is called with the session; otherwise the
                    // copy just waits in the queue.
                    recorder.x(this.recordingSession);
                } else {
                    Logger.d("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.");
                }
            } else {
                Logger.d("Recorder", "Drop audio data since recording is stopping.");
            }
            encodedData.close();
        } else {
            try {
                recorder.E(encodedData, this.recordingSession);
            } catch (Throwable error) {
                // If E throws, close is still attempted, and a failing close is attached as
                // suppressed so the first error is the one rethrown, as try-with-resources does.
                if (encodedData != null) {
                    try {
                        encodedData.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            // On success the data is closed once, after E returns.
            encodedData.close();
        }
    }

    @Override
    public final void onOutputConfigUpdate(OutputConfig outputConfig) {
        this.recorder.L = outputConfig;
    }
}
