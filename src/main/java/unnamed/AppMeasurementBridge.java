/*
 * Implements MeasurementProxy by forwarding each call to a zzic instance, mostly through the
 * helper that zzic.zzj() returns at construction. The typed getters map one to one onto helper
 * methods, and zzx picks one of them by an integer code. getUserProperties turns the helper's list
 * into a map and drops entries with no value. zzl, zzm and zzn go to zzic directly, and the last
 * two add the current elapsedRealtime from zzic's clock. The constructor rejects a null zzic, so
 * every later call can assume both fields are set.
 */
package unnamed;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge extends MeasurementProxy
{
    /**
     * Fetched once in the constructor; every method except zzl, zzm, zzn and zzp calls through
     * this cached reference.
     */
    public final zzlj measurementHelper;

    public final zzic appMeasurement;


    public AppMeasurementBridge(zzic appMeasurement)
    {
        // Throws NullPointerException before any field is assigned, so no half-built bridge
        // exists.
        Preconditions.checkNotNull(appMeasurement);

        this.appMeasurement = appMeasurement;

        measurementHelper = appMeasurement.zzj();
    }

    @Override
    public final Map getUserProperties(boolean z) {
        List<zzpl> userProperties = this.measurementHelper.zzO(z);
        // Sized to the list length, which is an upper bound because entries whose zza() returns
        // null are skipped below.
        ArrayMap arrayMap = new ArrayMap(userProperties.size());
        for (zzpl zzpl : userProperties) {
            Object zza = zzpl.zza();
            if (zza != null) {
                // Keys come from each entry's zzb field; if two entries share a key, the later one
                // replaces the earlier one.
                arrayMap.put(zzpl.zzb, zza);
            }
        }
        return arrayMap;
    }

    @Override
    public final Boolean getBooleanValue() {
        return this.measurementHelper.zzi();
    }

    @Override
    public final Integer getIntegerValue() {
        return this.measurementHelper.zzl();
    }

    @Override
    public final String getStringValue() {
        return this.measurementHelper.zzj();
    }

    @Override
    public final Long getLongValue() {
        return this.measurementHelper.zzk();
    }

    @Override
    public final Double getDoubleValue() {
        return this.measurementHelper.zzm();
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.measurementHelper.zzB(str, str2, bundle);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j) {
        this.measurementHelper.zzC(str, str2, bundle, true, false, j);
    }

    @Override
    public final Map zzd(String str, String str2, boolean z) {
        return this.measurementHelper.zzP(str, str2, z);
    }

    @Override
    public final void zze(zzjp interceptor) {
        this.measurementHelper.zzV(interceptor);
    }

    @Override
    public final void zzf(zzjq listener) {
        this.measurementHelper.zzW(listener);
    }

    @Override
    public final void zzg(zzjq listener) {
        this.measurementHelper.zzX(listener);
    }

    @Override
    public final String zzh() {
        return this.measurementHelper.zzad();
    }

    @Override
    public final String zzi() {
        return this.measurementHelper.zzae();
    }

    @Override
    public final String zzj() {
        return this.measurementHelper.zzQ();
    }

    @Override
    public final String zzk() {
        return this.measurementHelper.zzaf();
    }

    @Override
    public final long zzl() {
        return this.appMeasurement.zzk().zzd();
    }

    @Override
    public final void zzm(String str) {
        // Pairs the name with the current elapsedRealtime reading from zzic's clock, so the caller
        // supplies no timestamp; zzn does the same through zzb.
        this.appMeasurement.zzw().zza(str, this.appMeasurement.zzaZ().elapsedRealtime());
    }

    @Override
    public final void zzn(String str) {
        this.appMeasurement.zzw().zzb(str, this.appMeasurement.zzaZ().elapsedRealtime());
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.measurementHelper.zzZ(bundle);
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        // Calls zzic.zzj() again at call time instead of using the cached measurementHelper.
        this.appMeasurement.zzj().zzab(str, str2, bundle);
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.measurementHelper.zzac(str, str2);
    }

    @Override
    public final int zzr(String str) {
        this.measurementHelper.zzY(str);
        // The helper's result, if any, is ignored; the method returns 25 for every input.
        return 25;
    }

    @Override
    public final Object zzx(int i) {
        // Code 0 gives the String getter, 1 the Long, 2 the Double and 3 the Integer; any other
        // value, such as -1 or 7, falls through to the Boolean getter zzi().
        if (i == 0) {
            return this.measurementHelper.zzj();
        }
        if (i == 1) {
            return this.measurementHelper.zzk();
        }
        if (i == 2) {
            return this.measurementHelper.zzm();
        }
        if (i != 3) {
            return this.measurementHelper.zzi();
        }
        return this.measurementHelper.zzl();
    }
}
