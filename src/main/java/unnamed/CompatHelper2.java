/*
 * Static helpers pass through to newer Android APIs: they cast to platform types, read platform
 * constants, get and set the display-cutout mode, and wrap char and code point streams in the
 * desugared j$ IntStream type. One instance type serves three callbacks. As an Interpolator, the
 * kind field picks the curve: 0 is anticipate, 1 is overshoot, and any other value is a fixed
 * spline. As a ring buffer removal callback it closes each dropped ImageProxy, and as a transport
 * schedule callback it ignores the outcome.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.media.AudioFocusRequest;
import android.media.MediaCodecInfo;
import android.media.metrics.LogSessionId;
import android.view.WindowInsets;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.TransportScheduleCallback;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public final class CompatHelper2 implements Interpolator, TransportScheduleCallback, RingBuffer.OnRemoveCallback {
    /**
     * Read only by getInterpolation; the removal and schedule callbacks behave the same for every
     * kind.
     */
    public final int kind;

    public CompatHelper2(int i) {
        this.kind = i;
    }

    public static int getLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    public static ApkChecksum toApkChecksum(Object obj) {
        return (ApkChecksum) obj;
    }

    public static AudioFocusRequest toAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static LogSessionId getNoneLogSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static WindowInsets getConsumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static IntStream codePoints(CharSequence charSequence) {
        // Converts the platform IntStream so callers receive the j$ type rather than
        // java.util.stream.
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    public static void setLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static IntStream chars(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    @Override
    public float getInterpolation(float f) {
        double value;
        // The easing is looked up by name on every call rather than kept, and its double result is
        // narrowed to float on return.
        switch (this.kind) {
            case 0:
                value = Easing.getInterpolator("anticipate").get(f);
                break;
            case 1:
                value = Easing.getInterpolator("overshoot").get(f);
                break;
            default:
                value = Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
                break;
        }
        return (float) value;
    }

    /**
     * Closing the ImageProxy as the ring buffer drops it releases the image it holds.
     */
    @Override
    public void onRemove(Object obj) {
        ((ImageProxy) obj).close();
    }

    /**
     * Any exception passed here is dropped without logging or rethrow.
     */
    @Override
    public void onSchedule(Exception exc) {
        // nothing to do
    }
}
