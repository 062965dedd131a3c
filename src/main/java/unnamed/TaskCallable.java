/*
 * Bundles several unrelated background jobs into one Callable, chosen by kind and applied to the
 * input given at construction. The kinds read stored remote config, check for a previous
 * Crashlytics crash, delete a Firebase installation, wrap webkit boundary objects, get the remote
 * config for the "firebase" namespace, request Crashlytics settings over HTTP, or build a failed
 * Single. The input must have the type its kind casts to, or call throws ClassCastException.
 */
package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.evtaren.app.rx.Single;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONObject;

public final class TaskCallable implements Callable {

    public final int kind;

    public final Object input;

    public TaskCallable(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return ((ConfigStorageClient) input).read();
            case 1:
                // Kind 1 reports whether an earlier run crashed: an existing crash marker file
                // decides it, otherwise the session id from f is checked for crash data.
                com.google.firebase.crashlytics.internal.common.b bVar = ((CrashlyticsCore) input).h;
                bVar.getClass();
                // Must run on the background worker, which checkBackgroundThread enforces.
                CrashlyticsWorkers.checkBackgroundThread();
                CrashMarker marker = bVar.c;
                FileStore fileStore = (FileStore) marker.store;
                String markerName = (String) marker.name;
                if (fileStore.getCommonFile(markerName).exists()) {
                    Logger.getLogger().v("Found previous crash marker.");
                    ((FileStore) marker.store).getCommonFile(markerName).delete();
                    // The marker is deleted before returning true, so a later call finds no marker
                    // and falls back to the session check.
                    return true;
                }
                String sessionId = bVar.f();
                // A null session id gives false without looking up crash data.
                return Boolean.valueOf(sessionId != null && bVar.j.hasCrashDataForSession(sessionId));
            case 2:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) input;
                FirebaseApp app = firebaseInstallations.a;
                Object lock = FirebaseInstallations.m;
                // Kind 2 calls j(null) first. A registered entry is then deleted through
                // deleteFirebaseInstallation on b with the app's API key, installation id, project
                // id and refresh token, and an unregistered entry skips that call. In both cases
                // entry.withNoGeneratedFid() is passed to e.
                firebaseInstallations.j(null);
                PersistedInstallationEntry entry = firebaseInstallations.d();
                if (entry.isRegistered()) {
                    firebaseInstallations.b.deleteFirebaseInstallation(app.getOptions().getApiKey(), entry.getFirebaseInstallationId(), app.getOptions().getProjectId(), entry.getRefreshToken());
                }
                firebaseInstallations.e(entry.withNoGeneratedFid());
                return null;
            case 3:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) input);
            case 4:
                return ((RemoteConfigComponent) input).get("firebase");
            case 5:
                // Kind 5 checks that it runs on the blocking thread, then sends a GET to the
                // settings URL. The query params and extra headers are built from controller.b,
                // and the User-Agent carries the SDK version.
                SettingsController controller = (SettingsController) ((SettingsFetchTask) input).controller;
                SettingsSpiCall spiCall = controller.f;
                String url = spiCall.url;
                Logger logger = spiCall.logger;
                CrashlyticsWorkers.checkBlockingThread();
                JSONObject result = null;
                try {
                    HashMap params = SettingsSpiCall.buildQueryParams(controller.b);
                    HttpGetRequest header = spiCall.requestFactory.buildHttpGetRequest(url, params).header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion()).header("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
                    SettingsSpiCall.applyHeaders(header, controller.b);
                    logger.d("Requesting settings from " + url);
                    logger.v("Settings query params were: " + params);
                    // An IOException from building or running the request is logged and leaves
                    // result null, so callers must handle a null return.
                    result = spiCall.handleResponse(header.execute());
                } catch (IOException ex) {
                    logger.e("Settings request failed.", ex);
                }
                return result;
            case 6:
                // Kind 6 needs an Exception as input and returns a Single that fails with it.
                return Single.error((Exception) input);
            default:
                // Any other kind wraps input as a WebView renderer boundary interface.
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface) input);
        }
    }
}
