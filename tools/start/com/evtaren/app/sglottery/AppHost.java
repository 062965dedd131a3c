package com.evtaren.app.sglottery;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaren.stubs.server.SgPoolsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host under Robolectric, for the start (StartApp) and the tests: starts the replacement
 * Singapore Pools server of stubs/server and points the app at it through the sglottery.server
 * setting; Robolectric then creates the Application of the manifest. Robolectric does not install
 * the manifest's content providers (Firebase's initializer among them), nor start a library's
 * service that the app binds (Firebase sessions), so the host does both as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static SgPoolsServer server;

    @BeforeClass
    public static void startServer() {
        server = SgPoolsServer.start(0);
        System.setProperty("sglottery.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * What the providers set up (Firebase's app, ML Kit's context) is static and lives as long as
     * the process, which here outlasts each test's Application: they are installed once, as Android
     * does at a process's start (ML Kit's refuses a second start).
     */
    private static boolean providersInstalled;

    @Before
    public void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services) {
            if (!service.name.startsWith(app.getPackageName())) {
                Intent intent = new Intent().setClassName(app, service.name);
                IBinder binder = Robolectric.buildService(Class.forName(service.name)
                        .asSubclass(Service.class), intent).create().get().onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(
                            new ComponentName(app, service.name), binder);
                }
            }
        }
        if (providersInstalled) {
            return;
        }
        providersInstalled = true;
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(
                    android.content.ContentProvider.class), provider.authority);
        }
    }

    /** Each visible text, or the description of a visible control without text, on its own line. */
    static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
