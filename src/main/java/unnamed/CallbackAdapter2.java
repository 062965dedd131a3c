/*
 * One object implements many callback interfaces. The int kind, fixed at construction, picks which
 * branch a switching method runs, and target holds the object that branch casts and acts on.
 * Methods that don't switch assume one fixed target type, so a mismatched kind and target fails at
 * the cast with ClassCastException. Several branches swap a stored ad reference on the owner while
 * holding the owner's lock, and the initialization branches lock this adapter instead. Feature
 * flags read through zzbd.zzc().zzd decide whether optional steps and error logging run.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbcq;
import com.google.android.gms.internal.ads.zzbds;
import com.google.android.gms.internal.ads.zzbdz$zzaf;
import com.google.android.gms.internal.ads.zzbdz$zzar;
import com.google.android.gms.internal.ads.zzbdz$zzm$zza;
import com.google.android.gms.internal.ads.zzbdz$zzt$zza;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzcbz;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzcgy;
import com.google.android.gms.internal.ads.zzciv;
import com.google.android.gms.internal.ads.zzcrg;
import com.google.android.gms.internal.ads.zzctm;
import com.google.android.gms.internal.ads.zzcto;
import com.google.android.gms.internal.ads.zzcxu;
import com.google.android.gms.internal.ads.zzczb;
import com.google.android.gms.internal.ads.zzdhw;
import com.google.android.gms.internal.ads.zzdhx;
import com.google.android.gms.internal.ads.zzdjl;
import com.google.android.gms.internal.ads.zzdll;
import com.google.android.gms.internal.ads.zzdnq;
import com.google.android.gms.internal.ads.zzdqc;
import com.google.android.gms.internal.ads.zzdsd;
import com.google.android.gms.internal.ads.zzdvh;
import com.google.android.gms.internal.ads.zzdxt;
import com.google.android.gms.internal.ads.zzebc;
import com.google.android.gms.internal.ads.zzebk;
import com.google.android.gms.internal.ads.zzebo;
import com.google.android.gms.internal.ads.zzeca;
import com.google.android.gms.internal.ads.zzecg;
import com.google.android.gms.internal.ads.zzedf;
import com.google.android.gms.internal.ads.zzefy;
import com.google.android.gms.internal.ads.zzehf;
import com.google.android.gms.internal.ads.zzehn;
import com.google.android.gms.internal.ads.zzeno;
import com.google.android.gms.internal.ads.zzeny;
import com.google.android.gms.internal.ads.zzepb;
import com.google.android.gms.internal.ads.zzepe;
import com.google.android.gms.internal.ads.zzepi;
import com.google.android.gms.internal.ads.zzexg;
import com.google.android.gms.internal.ads.zzfbe;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfdk;
import com.google.android.gms.internal.ads.zzfdl;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfgf;
import com.google.android.gms.internal.ads.zzfgn;
import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzfhl;
import com.google.android.gms.internal.ads.zzfjx;
import com.google.android.gms.internal.ads.zzgtp;
import com.google.android.gms.internal.ads.zzguf;
import com.google.android.gms.internal.ads.zzgui;
import com.google.android.gms.internal.play_billing.zzdr;
import com.google.android.gms.internal.play_billing.zzeg;
import com.google.android.gms.internal.play_billing.zzen;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzgj;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ml.common.internal.modeldownload.zzx;

import j$.util.Objects;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback method runs
 * and {@code target} holds the object it acts on.
 */
public final class CallbackAdapter2 implements zzguf, zzciv, zzbhv, zzbuo, SuccessContinuation, ListenerCallback, zzebo, zzbds, zzfjx, zzctm, zzdjl, zzg, zzepi, ResponseCallback, zzfda, InitializationStatus, zzgtp, zzfdl {
    /**
     * Fixed for the life of the object. Each switch compares it with its own case numbers, and any
     * value a switch doesn't list goes to that switch's default branch, which casts target to yet
     * another type.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type must match what the branch chosen by kind
     * casts it to.
     */
    public final Object target;

    public CallbackAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only obj2 is kept; obj is accepted and then dropped.
     */
    public CallbackAdapter2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    /**
     * A null or empty string, or one longer than one character, gives zzji.UNINITIALIZED.
     * Otherwise the single character is mapped through zzjl.c, so "ab" yields UNINITIALIZED while
     * "a" goes through zzjl.c('a'). The result becomes the target of a kind-7 adapter.
     */
    public static CallbackAdapter2 fromSingleChar(String str) {
        zzji state = (TextUtils.isEmpty(str) || str.length() > 1) ? zzji.UNINITIALIZED : zzjl.c(str.charAt(0));
        return new CallbackAdapter2(7, state);
    }

    /**
     * Success path for kind 21. Everything runs under the owner's lock, so a concurrent
     * clearLoadedAd on the same owner can't interleave with the swap.
     */
    private final void replaceLoadedAd(Object obj) {
        zzeny owner = (zzeny) this.target;
        zzcrg ad = (zzcrg) obj;
        synchronized (owner) {
            zzcrg previous = owner.j;
            if (previous != null) {
                // Moves a value from the old ad's zzo() into the new ad's zzo(), but only when
                // both are non-null. Without this check a null from either side would throw.
                if (ad.zzo() != null && owner.j.zzo() != null) {
                    ad.zzo().zzb(owner.j.zzo().zza());
                }
                // The previous ad is finished with zzd while owner.j still points to it, before
                // the field is overwritten.
                owner.j.zzd();
            }
            owner.j = ad;
            ad.zzj();
        }
    }

    /**
     * Failure path for kind 21. Dropping the reference under the same lock leaves readers of
     * owner.j seeing either the old ad or null.
     */
    private final void clearLoadedAd() {
        zzeny owner = (zzeny) this.target;
        synchronized (owner) {
            owner.j = null;
        }
    }

    /**
     * Success path for kind 24. It stores the ad and calls zzj on it inside the owner's lock, and
     * clearPendingAd undoes the store under the same lock.
     */
    private final void setPendingAd(Object obj) {
        zzepb owner = (zzepb) this.target;
        zzdhw ad = (zzdhw) obj;
        synchronized (owner) {
            owner.k = ad;
            ad.zzj();
        }
    }

    private final void clearPendingAd() {
        zzepb owner = (zzepb) this.target;
        synchronized (owner) {
            owner.k = null;
        }
    }

    /**
     * Success path for kind 6. It locks this adapter rather than the initializer, so it and the
     * kind-6 failure branch in zza(Throwable) can't run at the same time on one adapter. Both
     * branches set c and report, differing in the message and flag they pass.
     */
    private final void onInitializationSucceeded(Object obj) {
        String result = (String) obj;
        synchronized (this) {
            zzdxt initializer = (zzdxt) this.target;
            initializer.c = true;
            // The duration is elapsedRealtime minus the start time d, truncated to int. For
            // example, d = 1000 and a current time of 1250 reports 250.
            initializer.b("com.google.android.gms.ads.MobileAds", (int) (zzt.zzk().elapsedRealtime() - initializer.d), "", true);
            // Further handling of the result string is handed to the initializer's executor i
            // through DeferredCallback rather than run inside the lock.
            initializer.i.execute(new DeferredCallback(0, this, result));
        }
    }

    private final void dropException(Throwable th) {
    }

    @Override
    public final ListenableFuture zza() {
        Bundle bundle;
        String status;
        zzexg source = (zzexg) this.target;
        String sourceId = source.j;
        zzeno registry = source.c;
        zzfgn targeting = source.e;
        // Lower-casing uses Locale.ROOT so the result doesn't change with the device language.
        String name = ((Boolean) zzbd.zzc().zzd(zzbeu.zzlU)).booleanValue() ? targeting.zzg.toLowerCase(Locale.ROOT) : targeting.zzg;
        if (((Boolean) zzbd.zzc().zzd(zzbeu.zzbU)).booleanValue()) {
            bundle = source.h.zzg();
        } else {
            bundle = new Bundle();
        }
        if (((Boolean) zzbd.zzc().zzd(zzbeu.zzeL)).booleanValue()) {
            // A state of 1 maps to VALID, 2 to INVALID, and any other value to EMPTY. When the
            // flag is off the label is the empty string.
            int state = zzt.zzh().zzo().zzi().zzk();
            if (state != 1) {
                if (state != 2) {
                    status = "EMPTY";
                } else {
                    status = "INVALID";
                }
            } else {
                status = "VALID";
            }
        } else {
            status = "";
        }
        String validity = status;
        ArrayList futures = new ArrayList();
        if (!((Boolean) zzbd.zzc().zzd(zzbeu.zzcd)).booleanValue()) {
            // Each registry entry becomes one future from source.b, given that key's sub-bundle
            // from the request extras, or null when the request has no extras.
            for (Map.Entry entry : (Set<Map.Entry>) registry.zzc(sourceId, name).entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                Bundle extras = targeting.zzd.zzm;
                futures.add(source.b(key, value, extras != null ? extras.getBundle(key) : null, true, true));
            }
            source.a(futures, registry.zzb());
        } else {
            // With the zzcd flag on, no per-entry futures are built here; source.a gets the empty
            // list together with registry.zzd(sourceId, name).
            source.a(futures, registry.zzd(sourceId, name));
        }
        // ResultCombiner receives the same futures list plus bundle and validity, and runs on
        // source.a once zzgui.zzp has been applied to the list.
        return zzgui.zzp(futures).zza(new ResultCombiner(futures, bundle, validity, 6), source.a);
    }

    @Override // com.google.android.gms.ads.initialization.InitializationStatus
    public final Map getAdapterStatusMap() {
        HashMap hashMap = new HashMap();
        Objects.requireNonNull((zzex) this.target);
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsAdapterStatus());
        return hashMap;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return ((zzx) this.target).zzpr();
    }

    @Override
    public final zzcxu zza(zzfdk input) {
        return ((zzfbe) this.target).a(input);
    }

    @Override
    public final zzffu zzb_4() {
        return (zzffu) this.target;
    }

    @Override
    public final JSONObject zzc_4() {
        return null;
    }

    @Override
    public final JSONObject zzd() {
        return null;
    }

    @Override
    public final void zza(View view) {
    }

    @Override
    public final ListenableFuture zza(zzbxj request) {
        return ((zzeca) this.target).zza(request);
    }

    @Override
    public final void zzb(MotionEvent motionEvent) {
    }

    @Override
    public final void zzc() {
        switch (this.kind) {
            case 5:
                ((zzdsd) this.target).m.zza();
                return;
            default:
                zzdhx listener = (zzdhx) this.target;
                listener.zzd().zza();
                listener.zze().zza();
                return;
        }
    }

    private final void discardError(Throwable th) {
    }

    private final void ignoreFailure(Throwable th) {
    }

    @Override
    public final void zza(boolean z, Context context, zzczb zzczbVar) {
    }

    @Override
    public final zzed zza_12() throws zzfgu {
        RemoteException e;
        switch (this.kind) {
            case 17:
                return ((zzfhl) this.target).zzt();
            default:
                zzehn source = (zzehn) this.target;
                try {
                    return ((zzbti) source.zzb).zzh();
                } catch (RemoteException e2) {
                    e = e2;
                    throw new zzfgu(e);
                }
        }
    }

    @Override
    public final void zzb(RemoteException remoteException) {
        ((zzedf) this.target).a();
        if (((Boolean) zzbd.zzc().zzd(zzbeu.zzoT)).booleanValue()) {
            zzt.zzh().zzg(remoteException, "Preconnect Remote");
        }
    }

    @Override
    public final void zzb() {
        switch (this.kind) {
            case 5:
                ((zzdsd) this.target).c.zza();
                return;
            default:
                ((zzdhx) this.target).zzc().onAdClicked();
                return;
        }
    }

    /**
     * Makes a kind-22 adapter bound to one output object and stores itself into zzenVar.a. From
     * then on that output object refers back to this adapter.
     */
    public CallbackAdapter2(zzen zzenVar) {
        this.kind = 22;
        Charset charset = zzfm.a;
        this.target = zzenVar;
        zzenVar.a = this;
    }

    /**
     * Writes a header for field i with type code 2, then the size from message.a, then the body
     * through messageWriter. The size must come before the body so a reader knows where this field
     * ends.
     */
    public final void writeMessageField(int i, Object obj, MessageWriter messageWriter) {
        zzen output = (zzen) this.target;
        zzdr message = (zzdr) obj;
        output.zzs(i, 2);
        output.zzu(message.a(messageWriter));
        messageWriter.d(message, this);
    }

    /**
     * Wraps the body between a start header (code 3) and an end header (code 4) for the same field
     * i. No size is written because the end header marks where the field stops.
     */
    public final void writeGroupField(int i, Object obj, MessageWriter messageWriter) {
        zzen output = (zzen) this.target;
        zzdr message = (zzdr) obj;
        output.zzs(i, 3);
        messageWriter.d(message, this);
        output.zzs(i, 4);
    }

    /**
     * zzeg values go to zzp. Anything else is cast to zzgj for zzo, so any other type throws
     * ClassCastException.
     */
    public final void writeBytesOrMessage(int i, Object obj) {
        zzen output = (zzen) this.target;
        if (obj instanceof zzeg) {
            output.zzp(i, (zzeg) obj);
            return;
        }
        output.zzo(i, (zzgj) obj);
    }

    @Override
    public final void zzb(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0 hands the view to k and then reads k's future. With both session and
                // future present, the future completes with the session. With no session, the
                // future is cancelled without interrupting. With no future, nothing happens.
                zzdll controller = (zzdll) obj2;
                controller.k.zzo((zzcgy) obj);
                zzcca future = controller.k.zzY();
                zzehf session = controller.zzL("Google", true);
                if (session != null && future != null) {
                    future.zzc(session);
                    return;
                }
                if (future != null) {
                    future.cancel(false);
                    return;
                }
                return;
            case 1:
                try {
                    // Kind 1 expects a list whose first element is the web view. An empty list or
                    // a wrong element type is caught below and only logged when the zzfX flag is
                    // set, and a null first element is skipped silently.
                    zzcgy webView = (zzcgy) ((List) obj).get(0);
                    if (webView != null) {
                        zzdnq owner = (zzdnq) obj2;
                        owner.getClass();
                        // owner.getClass() throws NullPointerException before anything is queued
                        // if target is null. The work then runs on owner.c rather than on the
                        // caller's thread.
                        owner.c.execute(new WebViewRunnable(webView, 5));
                        return;
                    }
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    if (((Boolean) zzbd.zzc().zzd(zzbeu.zzfX)).booleanValue()) {
                        zzt.zzh().zzg(e, "omid native display exp");
                        return;
                    }
                    return;
                }
            case 4:
                ((zzcgy) obj).zze("sendMessageToNativeJs", (Map) obj2);
                return;
            case 6:
                onInitializationSucceeded(obj);
                return;
            case 9:
                // Kind 9 copies the zzf and zzg values from the nested response into e, but only
                // when the zzgL flag is set.
                zzfgf result = (zzfgf) obj;
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzgL)).booleanValue()) {
                    ((zzebc) obj2).e.zzc(result.zzb.zzb.zzf);
                    ((zzebc) obj2).e.zze(result.zzb.zzb.zzg);
                    return;
                }
                return;
            case 10:
                // Kinds 10 and 11 both pass the response to zzdU. Only kind 10 checks the zzcA
                // flag first.
                zzfgf response = (zzfgf) obj;
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzcA)).booleanValue()) {
                    ((zzebk) obj2).k.zzdU(response);
                    return;
                }
                return;
            case 11:
                ((zzecg) obj2).c.zzdU((zzfgf) obj);
                return;
            case 21:
                replaceLoadedAd(obj);
                return;
            case 24:
                setPendingAd(obj);
                return;
            default:
                // Stores ad.zzn() in owner.c and calls zzj on the ad while holding the owner's
                // lock.
                zzcto ad = (zzcto) obj;
                zzepe owner = (zzepe) obj2;
                synchronized (owner) {
                    owner.c = ad.zzn();
                    ad.zzj();
                }
                return;
        }
    }

    @Override
    public final void zza(Throwable th) {
        switch (this.kind) {
            case 0:
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzfX)).booleanValue()) {
                    zzt.zzh().zzh(th, "omid native display exp");
                    return;
                }
                return;
            case 1:
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzfX)).booleanValue()) {
                    zzt.zzh().zzg(th, "omid native display exp");
                    return;
                }
                return;
            case 4:
                return;
            case 6:
                // Takes the same lock as onInitializationSucceeded. It records the elapsed time
                // with "Internal Error." and false, then fails e with a new Exception instead of
                // th.
                synchronized (this) {
                    zzdxt initializer = (zzdxt) this.target;
                    initializer.c = true;
                    initializer.b("com.google.android.gms.ads.MobileAds", (int) (zzt.zzk().elapsedRealtime() - initializer.d), "Internal Error.", false);
                    initializer.e.zzd(new Exception());
                }
                return;
            case 9:
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzgL)).booleanValue()) {
                    String message = th.getMessage();
                    // With the zzgL flag set, the message must fully match zzebc.h. Capture group
                    // 1 is then parsed as an int and passed to e.zzc, and a message that doesn't
                    // match is ignored.
                    Matcher matcher = zzebc.h.matcher(message);
                    if (matcher.matches()) {
                        ((zzebc) this.target).e.zzc(Integer.parseInt(matcher.group(1)));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void zza_10() {
        switch (this.kind) {
            case 2:
                ((zzcbz) this.target).zzb();
                return;
            case 3:
                zzdll controller = ((zzdqc) this.target).d;
                if (controller != null) {
                    controller.zza("_videoMediaView");
                    return;
                }
                return;
            case 13:
                if (((Boolean) zzbd.zzc().zzd(zzbeu.zzoS)).booleanValue()) {
                    // Builds a report with the action and ptard fields and sends it with zzd. Both
                    // zzc calls must come before zzd for the fields to be included.
                    zzdvh report = ((zzedf) this.target).g.zza();
                    report.zzc("action", "ptard");
                    report.zzc("ptard", "r");
                    report.zzd();
                    return;
                }
                return;
            case 21:
                clearLoadedAd();
                return;
            case 24:
                clearPendingAd();
                return;
            default:
                zzepe owner = (zzepe) this.target;
                synchronized (owner) {
                }
                return;
        }
    }

    @Override
    public final void zza(int i, int i2, int i3, int i4) {
        ((zzdsd) this.target).c.zzc();
    }

    @Override
    public final void zza(zzbdz$zzt$zza builder) {
        switch (this.kind) {
            case 14:
                builder.zzaf((zzbdz$zzaf) this.target);
                return;
            default:
                zzbdz$zzm$zza childBuilder = builder.zzG().zzbp();
                childBuilder.zzs((zzbdz$zzar) this.target);
                builder.zzI(childBuilder);
                return;
        }
    }

    @Override
    public final void zza_11(Object obj) {
        switch (this.kind) {
            case 23:
                zzco client = (zzco) obj;
                Pair pair = (Pair) this.target;
                client.zzb((String) pair.first, (String) pair.second);
                return;
            default:
                ((zzbcq) obj).zzb((zzbcn) this.target);
                return;
        }
    }

    @Override
    public final Object zza_5(Object obj) {
        zzu settings = (zzu) this.target;
        zzefy.b((SQLiteDatabase) obj, settings);
        return null;
    }
}
