/*
 * Implements several unrelated callback interfaces in one class: the encoder and output-storage
 * factories build camera video objects, apply's result depends on kind, and the task and network
 * listeners only log failures. The static helpers cast objects to platform manager types or return
 * their class literals, and a wrong type throws ClassCastException.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.os.ProfilingManager;
import android.util.Base64;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.OutputStorageImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class MultiCallbackAdapter implements EncoderFactory, OutputStorage.Factory, Function, OnCompleteListener, Response.ErrorListener {
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    public static TopicsManager asTopicsManager(Object obj) {
        return (TopicsManager) obj;
    }

    public static ShortcutInfo asShortcutInfo(Object obj) {
        return (ShortcutInfo) obj;
    }

    public static ShortcutManager asShortcutManager(Object obj) {
        return (ShortcutManager) obj;
    }

    public static CameraCharacteristics.Key cameraStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    public static ProfilingManager asProfilingManager(Object obj) {
        return (ProfilingManager) obj;
    }

    public static Class profilingManagerClass() {
        return ProfilingManager.class;
    }

    public static Class shortcutManagerClass() {
        return ShortcutManager.class;
    }

    public static Class topicsManagerClass() {
        return TopicsManager.class;
    }

    @Override
    public final Object apply(Object obj) {
        // kind 4 returns its input, kind 5 returns null, kind 6 reports whether a cursor has rows,
        // and every other kind turns cursor rows into TransportContext objects.
        switch (this.kind) {
            case 4:
                return obj;
            case 5:
                return null;
            case 6: {
                // A cursor with 0 rows gives false, one with 3 rows gives true.
                return ((Cursor) obj).getCount() > 0;
            }
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                // Reads each row from the cursor's current position onward and leaves the cursor
                // positioned after its last row.
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(1);
                    int priority = cursor.getInt(2);
                    // Column 1 is the backend name, column 2 an int mapped through
                    // PriorityMapping, and column 3 optional Base64 text decoded with default
                    // flags into extras, left null when that column is null.
                    TransportContext.Builder builder = TransportContext.builder().setBackendName(backendName).setPriority(PriorityMapping.valueOf(priority)).setExtras(cursor.getString(3) == null ? null : Base64.decode(cursor.getString(3), 0));
                    contexts.add(builder.build());
                }
                return contexts;
        }
    }

    @Override
    public final OutputStorage create(OutputOptions outputOptions) {
        return new OutputStorageImpl(outputOptions);
    }

    @Override
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig, int i) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig, i);
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task logs a warning with its exception and stops; on success the result is read
        // and converted to a string.
        if (!task.isSuccessful()) {
            Log.w("SgLotteryActivity", "Fetching FCM registration token failed", task.getException());
            return;
        }
        task.getResult().toString();
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Every download error is logged with the VolleyError attached and nothing else happens.
        Log.e("TotoNextDrawDialogFragment", "download error", volleyError);
    }
}
