/*
 * Tracks the default network's capabilities and reports them into a signal map.
 * registerNetworkCallback attaches a callback adapter to ConnectivityManager on API 24 and later.
 * zzb reads networkCapabilities under this object's lock and puts the raw object under "ntc" and a
 * coarse transport code under "nt". zza returns zzgui.zzb() below API 24 and otherwise runs a
 * CancelRunnable on the executor.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.ads.zzfzj;
import com.google.android.gms.internal.ads.zzgia;
import com.google.android.gms.internal.ads.zzgui;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class NetworkMonitor implements zzgia, zzfzj {

    public final Context context;
    public final ExecutorService executor;
    /**
     * Null until assigned elsewhere, and in that state zzb reports null and type -1; zzb's reads
     * lock on this instance.
     */
    public NetworkCapabilities networkCapabilities = null;

    public NetworkMonitor(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    public final void registerNetworkCallback() {
        // registerDefaultNetworkCallback exists only from API 24, so older devices skip
        // registration entirely.
        if (Build.VERSION.SDK_INT >= 24) {
            NetworkCallbackAdapter callback = new NetworkCallbackAdapter(5, this);

            try {
                Object systemService = context.getSystemService("connectivity");
                // A missing connectivity service is turned into an exception, so it takes the same
                // ignored catch path as a failed registration.
                if (systemService == null) {
                    throw new NullPointerException();
                }
                ((ConnectivityManager) systemService).registerDefaultNetworkCallback(callback);
            } catch (Throwable e) {
                // Registration failures are ignored.
            }
        }
    }

    @Override
    public final ListenableFuture zza() {
        return Build.VERSION.SDK_INT < 24 ? zzgui.zzb() : zzgui.zze(new CancelRunnable(22, this), this.executor);
    }

    @Override
    public final void zzb(Map map) {
        NetworkCapabilities capabilities;
        synchronized (this) {
            capabilities = this.networkCapabilities;
        }
        // The raw capabilities object is stored under ntc as it is, possibly null.
        map.put("ntc", capabilities);
        long networkType;
        synchronized (this) {
            // Transports are tested in the order VPN, Wi-Fi, cellular: a VPN over Wi-Fi gives 2,
            // plain Wi-Fi 1, cellular 0, and null or any other transport such as Ethernet gives
            // -1.
            if (this.networkCapabilities == null) {
                networkType = -1;
            } else if (this.networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                networkType = 2;
            } else if (this.networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = 1;
            } else if (this.networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = 0;
            } else {
                networkType = -1;
            }
        }
        map.put("nt", networkType);
    }

    /**
     * zzc and zzd leave the map unchanged.
     */
    @Override
    public final void zzc(Map map, Context context, View view) {
    }

    @Override
    public final void zzd(Map map) {
    }
}
