/*
 * Runs one of two recorder actions for a session: kind 0 passes the session to the recorder's l
 * method, and any other kind calls start on owner.K when g() holds and on the encoder I, then
 * emits a VideoRecordEvent.Resume.
 */
package unnamed;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.video.internal.encoder.Encoder;

public final class RecordingResumeTask implements Runnable {
    public final int kind;
    public final Recorder recorder;
    public final androidx.camera.video.j session;

    public RecordingResumeTask(Recorder recorder, OutputRecording recording, int i) {
        this.kind = i;
        this.recorder = recorder;
        this.session = recording;
    }

    @Override
    public final void run() {
        int i = this.kind;
        androidx.camera.video.j current = this.session;
        Recorder owner = this.recorder;
        switch (i) {
            case 0:
                int profileSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                owner.l(current);
                return;
            default:
                // Acts only while this session is still the recorder's t and u is false; otherwise
                // the task does nothing.
                if (owner.t == current && !owner.u) {
                    if (owner.g()) {
                        owner.K.start();
                    }
                    Encoder encoder = owner.I;
                    if (encoder != null) {
                        encoder.start();
                        owner.t.e(new VideoRecordEvent.Resume(((OutputRecording) owner.t).outputOptions, owner.d()), true);
                        return;
                    }
                    // With no encoder in I, no event is sent and the flag j0 is set instead.
                    owner.j0 = true;
                    return;
                }
                return;
        }
    }
}
