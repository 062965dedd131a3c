/*
 * Adapts the maps zzas callback to a public OnMapReadyCallback. When zzb delivers an
 * IGoogleMapDelegate, it is wrapped in a new GoogleMap and passed to the stored callback. Every
 * kind value takes the same path.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzas;

public final class OnMapReadyDelegate extends zzas
{
    public final int kind;

    public final OnMapReadyCallback callback;


    public OnMapReadyDelegate(
            OnMapReadyCallback callback,
            int kind)
    {
        this.kind = kind;

        this.callback = callback;
    }

    @Override
    public final void zzb(IGoogleMapDelegate iGoogleMapDelegate) {
        // Each branch builds a fresh GoogleMap, so every delivery hands the callback a new wrapper
        // around the given delegate.
        switch (kind) {
            case 0:
                callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                return;
            case 1:
                callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                return;
            default:
                callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
                return;
        }
    }
}
