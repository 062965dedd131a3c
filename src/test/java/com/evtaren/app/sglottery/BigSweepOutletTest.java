/*
 * Robolectric tests drive the Big Sweep number check and the Outlets screen through clicks, typed
 * text and simulated location fixes. They read the results back from toasts, dialogs, the list
 * adapter and the map camera. Outlets tests go through openOutlets, which idles the main looper a
 * second before and after opening, so posted work has run before any assertion. Camera positions
 * are compared with a tiny tolerance because the map must centre on exactly the chosen
 * coordinates. The location tests rely on permission and provider state set on the application's
 * shadows before the screen opens.
 */
package com.evtaren.app.sglottery;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtaren.app.sglottery.bigsweep.BigSweepFragment;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;
import com.evtaren.app.sglottery.outlet.Outlet;
import com.evtaren.app.sglottery.outlet.OutletActivity;
import com.evtaren.app.sglottery.outlet.OutletFragment;
import com.evtaren.app.sglottery.outlet.OutletListAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BigSweepOutletTest extends AppTest {

    @Test
    public void bigSweepNumberCheckShowsTheServersPrize() {
        SgLotteryActivity activity = startApp();
        activity.bigSweepTab.performClick();
        BigSweepFragment sweep = (BigSweepFragment) activity.currentFragment;
        // Waits until the fragment has asked its web view to load a page, so the draw has been
        // requested before the check controls are used.
        waitFor("the Big Sweep page", () -> shadowOf(sweep.webView).getLastLoadedUrl() != null);
        EditText field = activity.findViewById(R.id.num_to_check);

        // An empty field must give the missing-number toast and open no dialog; the null check
        // holds only because no alert dialog has been shown yet in this test.
        activity.findViewById(R.id.num_check_button).performClick();
        assertEquals(activity.getString(R.string.error_missing_number_to_check), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Draw 11/2026: a Jackpot Prize.
        field.setText("6019181");
        activity.findViewById(R.id.num_check_button).performClick();
        // The prize comes back in a server answer, so the test waits for the dialog instead of
        // asserting at once.
        waitFor("the prize dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("6019181: you won $10,000.", shadowOf(won).getMessage().toString());
        won.dismiss();

        // The keyboard's action, and a number typed short: padded to 7 digits.
        field.setText("42");
        // Sends the keyboard's Done action instead of clicking the button; it must start the same
        // check.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The latest dialog stays the dismissed one until another is shown, so comparing against
        // it tells the new no-prize dialog apart.
        waitFor("the no-prize dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != won);
        assertEquals("Sorry, 0000042 did not win a prize.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The field itself is rewritten in padded form, so the message and the field both show
        // seven digits: 42 becomes 0000042.
        assertEquals("0000042", field.getText().toString());
    }

    /** Opens Outlets from the home screen, a while after the app started, and lets the screen settle. */
    private OutletActivity openOutlets() {
        SgLotteryActivity home = startApp();
        // A second of idling after start lets the home screen's delayed work run before Outlets is
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.outlets).performClick();
        OutletActivity outlets = startNext(home, OutletActivity.class);
        // Idles again so that work posted while the screen opens has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return outlets;
    }

    /**
     * Reads where the fragment's map camera points; tests compare it with an outlet's coordinates
     * or a location fix.
     */
    private static LatLng camera(OutletActivity outlets) {
        return outlets.fragment.googleMap.getCameraPosition().target;
    }

    @Test
    public void outletsListFilterAndSearchFocusHidesTheMap() {
        OutletActivity outlets = openOutlets();
        RecyclerView list = outlets.findViewById(R.id.recycler_view);
        // The adapter and the marker lookup must agree: every outlet gets both a row and a marker.
        assertEquals(293, list.getAdapter().getItemCount());
        assertEquals(293, outlets.fragment.outletsByMarker.size());
        // The assertion expects an outlet's name to be followed directly by its address on the
        // next line.
        String rows = visibleText(list);
        assertTrue(rows, rows.contains("Livewire Marina Bay Sands\n2 Bayfront Avenue"));

        View map = outlets.findViewById(R.id.map);
        assertEquals(View.VISIBLE, map.getVisibility());
        // Tapping the search icon expands the search view, and the map must then be hidden.
        outlets.searchView.findViewById(androidx.appcompat.R.id.search_button).performClick();
        idle();
        assertEquals(View.GONE, map.getVisibility());
        ((TextView) outlets.searchView.findViewById(androidx.appcompat.R.id.search_src_text)).setText("LiveWire");
        idle();
        assertEquals(3, list.getAdapter().getItemCount());

        // The screen's own back button finishes the activity.
        outlets.findViewById(R.id.back).performClick();
        assertTrue(outlets.isFinishing());
    }

    @Test
    public void outletFilterMatchesTheAddressInAnyCaseAndEmptyShowsAll() {
        // Calls the adapter's filter directly, bypassing the search view.
        OutletListAdapter adapter = (OutletListAdapter) ((RecyclerView) openOutlets().findViewById(R.id.recycler_view)).getAdapter();
        // Part of an address typed in mixed case still matches, here two outlets.
        adapter.filter("eu TONG sen");
        assertEquals(2, adapter.getItemCount());
        // The outlets of one street lie together on the map.
        adapter.filter("Ang Mo Kio Avenue 10");
        // Four outlets on this street, each checked to lie within 0.01 degrees of latitude 1.368.
        assertEquals(4, adapter.getItemCount());
        for (Outlet outlet : adapter.visibleOutlets) {
            // The outlet's name is the assertion message, so a failure names the outlet.
            assertEquals(outlet.name, 1.368, outlet.toLatLng().latitude, 0.01);
        }
        // An empty query restores the full list of 293.
        adapter.filter("");
        assertEquals(293, adapter.getItemCount());
    }

    @Test
    public void rowTapMovesTheMapAndMarkerTapScrollsTheList() {
        OutletActivity outlets = openOutlets();
        OutletFragment fragment = outlets.fragment;
        RecyclerView list = outlets.findViewById(R.id.recycler_view);
        OutletListAdapter adapter = (OutletListAdapter) list.getAdapter();

        // Tapping the second visible row must centre the camera on that outlet and open its
        // marker's info window.
        list.getChildAt(1).performClick();
        idle();
        Outlet second = adapter.visibleOutlets.get(1);
        assertEquals(second.toLatLng().latitude, camera(outlets).latitude, 1e-9);
        assertTrue(fragment.markersByName.get(second.name).isInfoWindowShown());

        // Row 200 is far below the first screenful, so a marker tap must scroll the list; after
        // 100 ms that row must be the first fully visible one.
        Outlet far = adapter.visibleOutlets.get(200);
        Marker marker = fragment.markersByName.get(far.name);
        fragment.googleMap.clickMarker(marker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(200, ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertTrue(marker.isInfoWindowShown());
        // The row tap was checked by latitude and the marker tap by longitude, so together the two
        // cover both coordinates.
        assertEquals(far.toLatLng().longitude, camera(outlets).longitude, 1e-9);
    }

    @Test
    public void myLocationCentresTheMapWhenPermitted() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and an enabled GPS provider are set before openOutlets, so the screen opens
        // with location already permitted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openOutlets();
        // Left before its fix came: the request stays, and its fix reaches Outlets as it opens
        // again, before that screen's map is ready, which then starts there.
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(1.3521);
        fix.setLongitude(103.8198);
        // This fix arrives while no Outlets screen is alive.
        shadowOf(manager).simulateLocation(fix);
        // Builds a new Outlets screen directly and adds its controller to the shared list like the
        // others.
        ActivityController<OutletActivity> again = Robolectric.buildActivity(OutletActivity.class).create().start().resume();
        controllers.add(again);
        OutletActivity outlets = again.get();
        idle();
        // An empty EventBus log shows that delivering the early fix to the new screen logged
        // nothing.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        // The camera already sits at the first fix, latitude 1.3521, although the fix came before
        // this screen's map was ready.
        assertEquals(1.3521, camera(outlets).latitude, 1e-9);

        // The screen's own request: its fix moves the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second fix at other coordinates must move the camera again, so the screen keeps
        // listening after its first fix.
        fix.setLatitude(1.3691);
        fix.setLongitude(103.8454);
        shadowOf(manager).simulateLocation(fix);
        idle();
        assertEquals(1.3691, camera(outlets).latitude, 1e-9);
        assertEquals(103.8454, camera(outlets).longitude, 1e-9);
    }

    @Test
    public void withoutPermissionTheRationaleShowsAndARefusalExplains() {
        // Telling the package manager to show the rationale makes the screen explain itself before
        // it asks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        OutletActivity outlets = openOutlets();
        // The rationale appears in the screen's own snackbar view.
        View snackbar = outlets.findViewById(R.id.snackbar);
        assertEquals(View.VISIBLE, snackbar.getVisibility());
        assertEquals(outlets.getString(R.string.permission_rationale),
                ((TextView) outlets.findViewById(R.id.snackbar_text)).getText().toString());

        // Its action hides the snackbar and requests the permission under the helper's request
        // code.
        outlets.findViewById(R.id.snackbar_action).performClick();
        assertEquals(View.GONE, snackbar.getVisibility());
        assertEquals(FusedLocationHelper.REQUEST_LOCATION_PERMISSION, shadowOf(outlets).getLastRequestedPermission().requestCode);

        // Answers the request by hand with both permissions refused, as the system dialog would.
        outlets.onRequestPermissionsResult(FusedLocationHelper.REQUEST_LOCATION_PERMISSION,
                shadowOf(outlets).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A refusal swaps the text for the denied explanation.
        assertEquals(outlets.getString(R.string.permission_denied_explanation),
                ((TextView) outlets.findViewById(R.id.snackbar_text)).getText().toString());
        // The action now opens the app's details page in system settings.
        outlets.findViewById(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(outlets).getNextStartedActivity().getAction());
    }
}
