/*
 * Finishes building a rendered ad once its template and signal futures are ready. call blocks on
 * both futures, then builds a components object from the builders, template, JSON config and
 * response through creator.a. It runs four setup calls on that object and returns
 * components.zzh(). When the zzbeu.zzcy flag is on, it records timing marks into timing.zze()
 * around each stage.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzcue;
import com.google.android.gms.internal.ads.zzdkm;
import com.google.android.gms.internal.ads.zzdlq;
import com.google.android.gms.internal.ads.zzdlr;
import com.google.android.gms.internal.ads.zzdmb;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzduq;
import com.google.android.gms.internal.ads.zzdvc;
import com.google.android.gms.internal.ads.zzejw;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfgf;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class WebViewRenderCallable implements Callable {
    public final zzejw creator;
    public final zzffu requestBuilder;
    public final zzfgf paramsBuilder;
    public final ListenableFuture templateFuture;
    public final ListenableFuture signalFuture;
    public final JSONObject jsonConfig;
    public final zzb adUtil;
    public final zzbzt adResponse;

    public WebViewRenderCallable(zzejw creator, ListenableFuture templateFuture, ListenableFuture signalFuture, zzfgf paramsBuilder, zzffu requestbuilder, JSONObject jsonConfig, zzb adUtil, zzbzt adResponse) {
        this.creator = creator;
        this.templateFuture = templateFuture;
        this.signalFuture = signalFuture;
        this.paramsBuilder = paramsBuilder;
        this.requestBuilder = requestbuilder;
        this.jsonConfig = jsonConfig;
        this.adUtil = adUtil;
        this.adResponse = adResponse;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        zzejw creator = this.creator;
        zzdvc timing = creator.f;
        // get blocks until each future completes and rethrows its failure as ExecutionException,
        // so a failed template or signal stops the call before any component is built.
        zzdlq template = (zzdlq) this.templateFuture.get();
        zzdqt signal = (zzdqt) this.signalFuture.get();
        zzbel adTiming = zzbeu.zzcy;
        // The flag is read again before each timing block rather than once.
        if (((Boolean) zzbd.zzc().zzd(adTiming)).booleanValue()) {
            AdTimingLogger.putTimestamp(timing.zze(), zzduq.RENDERING_WEBVIEW_CREATION_END.zza());
        }
        zzdlr components = creator.a.zzd(new zzcue(paramsBuilder, requestBuilder, null), new zzdmb(template), new zzdkm(this.jsonConfig, signal, adUtil, adResponse));
        if (((Boolean) zzbd.zzc().zzd(adTiming)).booleanValue()) {
            // One clock reading is stored under both keys, so component creation end and webview
            // configuration start carry the same time.
            long currentTimeMillis = zzt.zzk().currentTimeMillis();
            timing.zze().putLong(zzduq.RENDERING_AD_COMPONENT_CREATION_END.zza(), currentTimeMillis);
            timing.zze().putLong(zzduq.RENDERING_CONFIGURE_WEBVIEW_START.zza(), currentTimeMillis);
        }
        // These setup calls run after the components exist and before the end mark is recorded.
        components.zzi().zzb();
        components.zzj().zza(signal);
        components.zzk().zza(template.zzT());
        components.zzl().zza(creator.e, template.zzU());
        if (((Boolean) zzbd.zzc().zzd(adTiming)).booleanValue()) {
            AdTimingLogger.putTimestamp(timing.zze(), zzduq.RENDERING_CONFIGURE_WEBVIEW_END.zza());
        }
        // zzh is called only after all four setup calls have returned.
        return components.zzh();
    }
}
