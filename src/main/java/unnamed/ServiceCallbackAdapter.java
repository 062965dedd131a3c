/*
 * Single class that implements many callback and helper interfaces, with behavior chosen by kind
 * and by the types of two untyped handles. Each constructor fills the handles for one role, and
 * each method casts them to the types it expects, so calling a method on an instance built for
 * another role throws ClassCastException. The Context constructor sets kind 0 with a package name
 * and a private SharedPreferences file, which storePreference and removePreference write through
 * synchronous commits and which raise IOException on failure. The IBinder constructor sets kind 17
 * and stores either a Messenger or a zzd, depending on the binder's interface descriptor. The
 * other methods forward to the handles' own methods, and zza_11 picks its call by kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.ads.internal.util.client.zze;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.ads.zzau;
import com.google.android.gms.internal.ads.zzbb;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzdg;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzdo;
import com.google.android.gms.internal.ads.zzfuz;
import com.google.android.gms.internal.ads.zzfxt;
import com.google.android.gms.internal.ads.zzgwc;
import com.google.android.gms.internal.ads.zzgwe;
import com.google.android.gms.internal.ads.zzhel;
import com.google.android.gms.internal.ads.zzhew;
import com.google.android.gms.internal.ads.zzhft;
import com.google.android.gms.internal.ads.zzhfu;
import com.google.android.gms.internal.ads.zzhfv;
import com.google.android.gms.internal.ads.zzhik;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzmj;
import com.google.android.gms.internal.ads.zzmk;
import com.google.android.gms.internal.ads.zzml;
import com.google.android.gms.internal.ads.zzoo;
import com.google.android.gms.internal.ads.zzuq;
import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.measurement.zzda;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;

import j$.util.Objects;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

public final class ServiceCallbackAdapter implements CallbackToFutureAdapter.Resolver, PreferenceStore, zzhfu, zzo, zzhik, zze, zzdo, zzdn, zzjp, zzdg {
    /**
     * Set by every constructor; among the methods, only zza_11 reads it.
     */
    public final int kind;
    /**
     * Type depends on the constructor: a package name String, a Messenger, or an arbitrary object
     * from the two generic constructors.
     */
    public Object primaryHandle;
    /**
     * Type depends on the constructor: a SharedPreferences, a zzd, or an arbitrary object from the
     * generic constructors.
     */
    public Object secondaryHandle;

    public static ServiceCallbackAdapter sharedInstance;


    public ServiceCallbackAdapter(int kind) {
        this.kind = kind;
    }

    public ServiceCallbackAdapter(int kind, Object primary, Object secondary) {
        this.kind = kind;
        primaryHandle = primary;
        secondaryHandle = secondary;
    }

    /**
     * The parameter order is secondary then primary, the reverse of the three-argument
     * constructor.
     */
    public ServiceCallbackAdapter(Object secondary, Object primary, boolean marker, int kind) {
        this.kind = kind;
        primaryHandle = primary;
        secondaryHandle = secondary;
    }

    /**
     * getInterfaceDescriptor can itself throw RemoteException. After a normal return, exactly one
     * handle is non-null: primaryHandle for a Messenger, secondaryHandle for a zzd.
     */
    public ServiceCallbackAdapter(IBinder binder) throws RemoteException {
        kind = 17;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        // Objects.equals tolerates a null descriptor, which matches neither value and so ends in
        // the logged RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primaryHandle = new Messenger(binder);
            secondaryHandle = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient",
                        "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            secondaryHandle = new zzd(binder);
            primaryHandle = null;
        }
    }

    /**
     * Accepts only String, Long, Boolean and Integer values. Any other type is logged and then
     * reported through the IOException below, because committed stays false. A null value matches
     * no instanceof test and fails at value.getClass() with NullPointerException.
     */
    public final void storePreference(String key, Object value) throws IOException {
        String packageName = (String)primaryHandle;
        SharedPreferences sharedPreferences = (SharedPreferences)secondaryHandle;
        boolean committed = false;
        if (value instanceof String) {
            committed = sharedPreferences.edit().putString(key, (String)value).commit();
        } else if (value instanceof Long) {
            committed = sharedPreferences.edit().putLong(key, (Long)value).commit();
        } else if (value instanceof Boolean) {
            committed = sharedPreferences.edit().putBoolean(key, (Boolean)value).commit();
        } else if (value instanceof Integer) {
            committed = sharedPreferences.edit().putInt(key, (Integer)value).commit();
        } else {
            String className = String.valueOf(value.getClass());
            int classNameLength = className.length();
            int packageNameLength = String.valueOf(packageName).length();
            // 33 is the 24 characters of "Unexpected object class " plus the 9 of " for app ".
            StringBuilder stringBuilder = new StringBuilder(classNameLength + 33 + packageNameLength);
            stringBuilder.append("Unexpected object class ");
            stringBuilder.append(className);
            stringBuilder.append(" for app ");
            stringBuilder.append(packageName);
            Log.e((String)"GpidLifecycleSPHandler", (String)stringBuilder.toString());
        }

        // commit returns false when the write did not reach storage; that case and the unsupported
        // types both end here.
        if (!committed) {
            int keyLength = key.length();
            int packageNameLength = String.valueOf(packageName).length();
            String prefix = "Failed to store ";
            String separator = " for app ";
            // 25 is the 16 characters of "Failed to store " plus the 9 of " for app ".
            String message = CacheFileNames.buildString(new StringBuilder(keyLength + 25 + packageNameLength), prefix, key, separator, packageName);
            throw new IOException(message);
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CompleterSupport.attach((Context)this.primaryHandle, (zzfxt)this.secondaryHandle, completer);

        return "";
    }

    public final void removePreference(String key) throws IOException {
        if (((SharedPreferences)secondaryHandle).edit().remove(key).commit()) {
            return;
        }
        String packageName = (String)primaryHandle;
        int keyLength = key.length();
        int packageNameLength = String.valueOf(packageName).length();
        String prefix = "Failed to remove ";
        String separator = " for app ";
        // 26 is the 17 characters of "Failed to remove " plus the 9 of " for app ".
        String message = CacheFileNames.buildString(new StringBuilder(keyLength + 26 + packageNameLength), prefix, key, separator, packageName);
        throw new IOException(message);
    }

    @Override
    public final void interceptEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzda)primaryHandle).zze(origin, name, params, timestamp);
        }
        catch (RemoteException remoteException) {
            zzic measurement = ((AppMeasurementDynamiteService)secondaryHandle).a;
            if (measurement != null) {
                measurement.zzaV().zze().zzb("Event interceptor threw exception", (Object)remoteException);
            }
            return;
        }
    }

    @Override
    public final byte[] zza(byte[] input, int outputLength) throws GeneralSecurityException {
        // Inputs of 64 bytes or fewer go to primaryHandle and longer ones to secondaryHandle; for
        // example, 64 bytes go to primary and 65 to secondary.
        boolean shortInput = input.length <= 64;
        if (shortInput) {
            return ((zzhik)primaryHandle).zza(input, outputLength);
        }
        return ((zzhik)secondaryHandle).zza(input, outputLength);
    }

    @Override
    public final Object zza(zzgwc key) throws GeneralSecurityException {
        // Combines the key's zza() with secondaryHandle's zzb() through primaryHandle's zzb.
        return ((zzhft)primaryHandle).zzb(key.zza(), ((zzhfv)secondaryHandle).zzb());
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The package name is kept only to label log and exception
     * messages.
     */
    public ServiceCallbackAdapter(Context context) {
        kind = 0;
        primaryHandle = context.getPackageName();
        secondaryHandle = context.getSharedPreferences("paid_storage_sp", 0);
    }

    @Override
    public final String zza(String key) {
        // Two-level lookup: the zzht's map b, keyed by the primaryHandle string, gives an inner
        // map, which is then searched for key. The result is null when there is no inner map, when
        // the key is absent, or when the stored value is null.
        Map map = (Map) ((zzht)this.secondaryHandle).b.get((String)this.primaryHandle);
        if (map != null && map.containsKey(key)) {
            return (String) map.get(key);
        }
        return null;
    }

    @Override
    public final void zza() {
        // Passes both handles and two fixed labels to zzhew.zza().zzb().zza.
        zzhew.zza().zzb().zza((zzgwe)this.primaryHandle, (zzhel)this.secondaryHandle, "keyset_handle", "get_key");
    }

    @Override
    public final void zza_11(Object object) {
        // Kinds 10, 12, 13 and 14 call different zzml methods with primaryHandle as a zzmj and a
        // kind-specific type for secondaryHandle. Every other kind, including 0 and 17, falls
        // through to zzvf.zzcX with 0, the zzve's zzb field and a zzuq.
        switch (kind)
        {
            case 10:
            {
                ((zzml)object).zzdm((zzmj)primaryHandle, (zzhs)secondaryHandle);
                return;
            }
            case 12:
            {
                ((zzml)object).zzdk((zzmj)primaryHandle, (zzuq)secondaryHandle);
                return;
            }
            case 13:
            {
                ((zzml)object).zzg((zzmj)primaryHandle, (zzau)secondaryHandle);
                return;
            }
            case 14:
            {
                zzml listener = (zzml)object;
                zzbv event = (zzbv)this.secondaryHandle;
                listener.zzp((zzmj)this.primaryHandle, event);
                int eventValue = event.zzb;
                return;
            }
        }

        ((zzvf)object).zzcX(0, ((zzve)this.primaryHandle).zzb, (zzuq)this.secondaryHandle);
    }

    @Override
    public final void zza(Object object, com.google.android.gms.internal.ads.zzs flags) {
        ((zzml)object).zzdn(((zzbb)this.secondaryHandle), new zzmk(flags, ((zzoo)this.primaryHandle).e));
    }


    @Override
    public final zzt zza_12(String url) {
        zzfuz unused = zzs.zza;
        com.google.android.gms.ads.internal.zzt.zzc();
        // Sends the Context, the primaryHandle string and the url to zzs.zzP, then reports SUCCESS
        // whenever that call returns without throwing.
        zzs.zzP((Context)this.secondaryHandle, (String)this.primaryHandle, url);
        return zzt.SUCCESS;
    }
}
