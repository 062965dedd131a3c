/*
 * Serves as several callback types at once, with the kind field choosing behaviour in apply and
 * accept. The window-insets and Volley error callbacks ignore kind. The static methods return
 * fixed platform constants or cast an Object to a platform type, and throw ClassCastException on a
 * wrong type.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.location.GnssStatus;
import android.os.LocaleList;
import android.util.Log;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.Transformer;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.evtaren.app.commons.ImmersiveHelper;
import com.evtaren.app.rx.function.Consumer;
import com.evtaren.app.sglottery.toto.LatestTotoResultUtil;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SecureDirectoryStream;
import java.nio.file.attribute.BasicFileAttributeView;
import java.util.List;

public final class ResultHandler implements Function, OnApplyWindowInsetsListener, Response.ErrorListener, com.evtaren.app.rx.function.Function, Consumer, Transformer {

    // Selects which behaviour this shared handler provides.
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public static CaptureRequest.Key<Boolean> controlEnableZslKey() {
        return CaptureRequest.CONTROL_ENABLE_ZSL;
    }

    public static GnssStatus asGnssStatus(Object o) {
        return (GnssStatus) o;
    }

    public static LocaleList asLocaleList(Object o) {
        return (LocaleList) o;
    }

    public static FileVisitOption followLinksOption() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    public static LinkOption noFollowLinksOption() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static Path asPath(Object o) {
        return (Path) o;
    }

    public static SecureDirectoryStream<?> asSecureDirectoryStream(Object o) {
        return (SecureDirectoryStream<?>) o;
    }

    public static BasicFileAttributeView asBasicFileAttributeView(Object o) {
        return (BasicFileAttributeView) o;
    }

    /**
     * Unlike the cast helpers, this never throws and returns false for null.
     */
    public static boolean isSecureDirectoryStream(Object o) {
        return o instanceof SecureDirectoryStream;
    }

    public static Class<BasicFileAttributeView> basicFileAttributeViewClass() {
        return BasicFileAttributeView.class;
    }

    @Override
    public Object apply(Object o) {
        // Kind 2 returns null and kind 7 parses its String argument. Every other kind, such as 5,
        // casts to MessagingClientEventExtension and returns its bytes. A mismatched argument type
        // throws ClassCastException.
        switch (kind) {
            case 2:
                List<?> callbacks = (List<?>) o;

                return null;

            case 7:

                return LatestTotoResultUtil.parseLatestTotoJson((String) o);

        }

        return ((MessagingClientEventExtension) o).toByteArray();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        // Insets handling is left entirely to ImmersiveHelper, whose result is returned unchanged.
        return ImmersiveHelper.applyNavigationPadding(v, windowInsetsCompat);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The message is empty, so only the tag and the error's stack trace carry information.
        android.util.Log.e("InitSgPoolSessionRequest", "", error);
    }

    @Override
    public void accept(Object o) {
        // Both branches log the same tag and text, so every kind behaves alike; the argument must
        // be a Throwable or null, or the cast fails.
        switch (kind) {
            case 8:
                Log.e("LatestDrawTestActivity", "unable to get data: ", (Throwable) o);

                break;

            default:
                Log.e("LatestDrawTestActivity", "unable to get data: ", (Throwable) o);

                break;
        }
    }
}
