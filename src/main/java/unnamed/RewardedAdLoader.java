/*
 * Supplies three ways to build a rewarded ad object: a remote call on the client, a local
 * zzbza.zza build, or a fallback. The context is used by all three, the ad unit id and adapter
 * creator only by the local and remote paths.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzfq;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbza;

public final class RewardedAdLoader extends ClientApiFactory {
    public final Context context;
    public final String adUnitId;
    public final zzbrj adapterCreator;

    public RewardedAdLoader(zzaz owner, Context context, String adUnitId, zzbrj adapterCreator) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFallback() {
        // Passes the context and the text rewarded to zzaz.a before returning a fresh zzfq.
        zzaz.a(this.context, "rewarded");
        return new zzfq();
    }

    @Override
    public final Object createLocal() {
        return zzbza.zza(this.context, this.adUnitId, this.adapterCreator);
    }

    @Override
    public final Object createRemote(zzcr client) {
        return client.zzl(ObjectWrapper.wrap(this.context), this.adUnitId, this.adapterCreator, 253830000);
    }
}
