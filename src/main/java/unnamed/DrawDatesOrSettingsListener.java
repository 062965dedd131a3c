package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evtaren.app.rx.function.Function;
import com.evtaren.app.sglottery.core.DBinLotteryHandler;
import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.outlet.FusedLocationHelper;

import java.util.ArrayList;

/**
 * Kind 23 parses a draw list page with its DBinLotteryHandler. Kinds 28 and 29 receive the
 * location settings check of FusedLocationHelper: 28 on success asks for the one-shot location
 * fix, 29 on failure lets the user fix the settings when that is possible.
 */
public final class DrawDatesOrSettingsListener implements Function<String, ArrayList<Draw>>,
        OnSuccessListener<LocationSettingsResponse>, OnFailureListener {
    public final int kind;
    public final Object target;

    public DrawDatesOrSettingsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ArrayList<Draw> apply(String response) {
        return ((DBinLotteryHandler<?>) target).parseDrawDates(response);
    }

    /**
     * The same one-shot, high-accuracy request as FusedLocationHelper makes after a permission
     * grant. Without a client nothing is requested.
     */
    @Override
    public void onSuccess(LocationSettingsResponse response) {
        FusedLocationHelper helper = (FusedLocationHelper) target;
        if (helper.locationClient == null) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create()
                .setNumUpdates(1)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(0);
        //noinspection MissingPermission
        helper.locationClient.requestLocationUpdates(locationRequest, new LocationUpdateCallback(helper), null);
    }

    /**
     * The settings dialog answers the activity under REQUEST_CHECK_LOCATION_SETTINGS.
     */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult((Activity) target,
                        FusedLocationHelper.REQUEST_CHECK_LOCATION_SETTINGS);
            } catch (IntentSender.SendIntentException sendEx) {
                Log.e("FusedLocationHelper", "Unable to show the location settings dialog", sendEx);
            }
        } else {
            Log.w("FusedLocationHelper", "Location settings are not satisfied", e);
        }
    }
}
