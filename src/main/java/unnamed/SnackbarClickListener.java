package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.evtaren.app.sglottery.outlet.FusedLocationHelper;

/**
 * Snackbar actions of the location permission: with only an activity it opens the app's settings
 * page (the permission was denied), with the helper too it asks for the permission again.
 */
public final class SnackbarClickListener implements View.OnClickListener {
    public final FusedLocationHelper helper;
    public final Activity activity;

    public SnackbarClickListener(Activity activity) {
        this(null, activity);
    }

    public SnackbarClickListener(FusedLocationHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (helper == null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, FusedLocationHelper.REQUEST_APP_RESTORE);
        } else {
            // Fine location first, as onReqPermissionResult reads only the first result.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    FusedLocationHelper.REQUEST_LOCATION_PERMISSION);
        }
    }
}
