/*
 * On the first location result, completes the task with that result's last location. It then calls
 * the client's zzw with a listener key built from this callback and the tag "GetCurrentLocation".
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationCallback extends LocationCallback {
    public final TaskCompletionSource taskSource;
    public final zzdz locationClient;

    public CurrentLocationCallback(zzdz client, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
        this.locationClient = client;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult does not throw if the task is already complete, so a later result leaves
        // the first location in place.
        this.taskSource.trySetResult(locationResult.getLastLocation());
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The fresh TaskCompletionSource is never read, and a RemoteException is swallowed, so
            // the outcome of this call is not observed.
            this.locationClient.zzw(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource());
        } catch (RemoteException unused) {
        }
    }
}
