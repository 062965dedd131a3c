/*
 * Builds the consent SDK's internal providers from an Application and hands out three of them on
 * demand. The constructor creates each provider in dependency order and wraps most of them in
 * zztg.zza, and later providers take earlier fields as arguments. zzb, zzc and zzd each read one
 * stored provider through zzb_4 and cast the result to the type the base class declares.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzac;
import com.google.android.gms.internal.consent_sdk.zzan;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzax;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbr;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.consent_sdk.zzf;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.consent_sdk.zzm;
import com.google.android.gms.internal.consent_sdk.zzq;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.consent_sdk.zzx;

public final class ConsentComponent extends zza {
    public final zzth appContext;
    public final zztk consentFormController;
    public final zztk consentInfoStore;
    public final zztk consentRequestStore;
    public final zztk consentSettingsStore;
    public final zzap consentApi;
    /**
     * Set to this as the first step of the constructor.
     */
    public final ConsentComponent self;
    public final zztk storageStore;
    public final zztk formProvider;
    public final zztk formStore;
    public final zztk networkStore;
    public final zztk preferencesStore;

    /**
     * Order matters: each provider is built from fields assigned on earlier lines, so a line
     * cannot move above the fields it reads.
     */
    public ConsentComponent(Application application) {
        this.self = this;
        this.appContext = zzti.zza(application);
        this.consentInfoStore = zztg.zza(zzar.zza(this.appContext));
        this.formStore = zztg.zza(FormStoreFactory.INSTANCE);
        // The adapter, created with code 22 and this component, and the shared executor are the
        // two inputs of the request store.
        CallbackAdapter callbackAdapter = new CallbackAdapter(22, this);
        // One executor instance is shared by the request store, settings store, consent API, form
        // provider and form-controller inputs below.
        zzax executor = ExecutorFactory.INSTANCE;
        this.consentRequestStore = zztg.zza(zzbr.zza(callbackAdapter, executor));
        // infoProvider and formLoaderProvider stay local, because their only use is as inputs to
        // the zzx built for the form controller.
        zzq infoProvider = zzq.zzc(this.appContext, this.consentInfoStore);
        this.consentSettingsStore = zztg.zza(zzf.zza(executor));
        this.preferencesStore = zztg.zza(zzan.zza(this.appContext));
        this.networkStore = zztg.zza(zzm.zza(this.appContext, this.preferencesStore));
        this.consentApi = zzap.zzc(this.appContext, this.consentInfoStore, this.networkStore, executor);
        this.storageStore = zztg.zza(zzcp.zza(this.appContext));
        this.formProvider = zztg.zza(zzcs.zza(this.formStore, this.appContext, executor, this.storageStore, FormLoaderFactory.INSTANCE));
        zzac formLoaderProvider = zzac.zzc(this.consentSettingsStore, this.consentApi, this.consentInfoStore, this.formProvider);
        // Built last, because it combines the info store, the request store, the form provider and
        // a zzx made from nearly every other provider.
        this.consentFormController = zztg.zza(zzk.zza(this.consentInfoStore, zzx.zzc(this.appContext, this.formStore, FormDependencyFactory.INSTANCE, executor, this.consentInfoStore, this.consentRequestStore, infoProvider, formLoaderProvider, this.consentSettingsStore, this.formProvider), this.consentRequestStore, this.formProvider));
    }

    /**
     * Each accessor takes the instance from its provider via zzb_4 and casts it; a provider
     * yielding another type would throw ClassCastException here.
     */
    @Override
    public final zzj zzb() {
        return (zzj) this.consentFormController.zzb_4();
    }

    @Override
    public final zzbq zzc() {
        return (zzbq) this.consentRequestStore.zzb_4();
    }

    @Override
    public final zzcr zzd() {
        return (zzcr) this.formProvider.zzb_4();
    }
}
