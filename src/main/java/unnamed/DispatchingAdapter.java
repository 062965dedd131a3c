/*
 * One stateless class that implements many unrelated callback interfaces. The final id chosen at
 * construction picks the branch taken by the switch-based methods: copyRange copies a byte
 * subrange, zza_10 turns an IBinder into a typed interface, zza_9 reads a flag or value, and then
 * completes a Task continuation. The remaining methods ignore the id and return fixed values, do
 * nothing, or throw. Instances hold no mutable state beyond id, so the static constants are reused
 * by every caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzdc;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.ads.zzadb;
import com.google.android.gms.internal.ads.zzadd;
import com.google.android.gms.internal.ads.zzaec;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzaem;
import com.google.android.gms.internal.ads.zzagm;
import com.google.android.gms.internal.ads.zzakg;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbhp;
import com.google.android.gms.internal.ads.zzbio;
import com.google.android.gms.internal.ads.zzbiu;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzbqc;
import com.google.android.gms.internal.ads.zzbqd;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzccc;
import com.google.android.gms.internal.ads.zzcce;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzpx;
import com.google.android.gms.internal.measurement.zzqa;
import com.google.android.gms.internal.measurement.zzqp;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;

public final class DispatchingAdapter implements zzq, zzadd, zzagm, ByteRangeCopier, zzakg, zzd, ValueSupplier, ValueMapper, Continuation, zzccc, zzcce {
   /**
    * No constant here uses ids 1, 6, 7, 13, 14, 18 or 26.
    */
   public static final DispatchingAdapter OUT_OF_CONTEXT_TESTER_CREATOR = new DispatchingAdapter(0);
   public static final DispatchingAdapter ZZCAU_FROM_BINDER = new DispatchingAdapter(2);
   public static final DispatchingAdapter FALLBACK_3 = new DispatchingAdapter(3);
   public static final DispatchingAdapter ZZBVD_FROM_BINDER = new DispatchingAdapter(4);
   public static final DispatchingAdapter ZZBNC_FROM_BINDER = new DispatchingAdapter(5);
   public static final DispatchingAdapter AD_LOADER_BUILDER_CREATOR = new DispatchingAdapter(8);
   public static final DispatchingAdapter AD_PRELOADER_CREATOR = new DispatchingAdapter(9);
   public static final DispatchingAdapter MOBILE_ADS_SETTING_MANAGER_CREATOR = new DispatchingAdapter(10);
   public static final DispatchingAdapter ZZBIO_FROM_BINDER = new DispatchingAdapter(11);
   public static final DispatchingAdapter ZZBIU_FROM_BINDER = new DispatchingAdapter(12);
   public static final DispatchingAdapter ZZBAP_FROM_BINDER = new DispatchingAdapter(15);
   public static final DispatchingAdapter FALLBACK_16 = new DispatchingAdapter(16);
   public static final DispatchingAdapter ZZPI_FLAG_A = new DispatchingAdapter(17);
   public static final DispatchingAdapter ZZPI_FLAG_B = new DispatchingAdapter(19);
   public static final DispatchingAdapter TASK_CONTINUATION = new DispatchingAdapter(20);
   public static final DispatchingAdapter ZZPO_FLAG = new DispatchingAdapter(21);
   public static final DispatchingAdapter ZZPX_FLAG = new DispatchingAdapter(22);
   public static final DispatchingAdapter ZZQA_FLAG = new DispatchingAdapter(23);
   public static final DispatchingAdapter FALLBACK_24 = new DispatchingAdapter(24);
   public static final DispatchingAdapter ZZPC_VALUE = new DispatchingAdapter(25);
   public static final DispatchingAdapter FALLBACK_27 = new DispatchingAdapter(27);
   public static final DispatchingAdapter FALLBACK_28 = new DispatchingAdapter(28);
   /**
    * In every switch, an id without its own case takes the default branch. For example, id 3 gets
    * the flag-retriever proxy in zza_10 and zza_9 returns zzqp.zzd().
    */
   public final int id;

   public DispatchingAdapter(int id) {
      this.id = id;
   }

   @Override
   public byte[] copyRange(int offset, int length, byte[] source) {
      switch(this.id) {
         case 14:
            return Arrays.copyOfRange(source, offset, length + offset);
         default:
            byte[] copy = new byte[length];
            System.arraycopy(source, offset, copy, 0, length);
            return copy;
      }
   }

   @Override
   public long zza(zzadb input) {
      return -1L;
   }

   /**
    * For every id, these three methods throw UnsupportedOperationException as soon as they are
    * reached.
    */
   @Override
   public zzaem zzu(int id, int type) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zzv() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void zzw(zzaed seekMap) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int zzb(zzv format) {
      return 1;
   }

   /**
    * This factory rejects every format: zza reports false, and zzc always throws
    * IllegalStateException.
    */
   @Override
   public boolean zza(zzv format) {
      return false;
   }

   @Override
   public zzaki zzc(zzv format) {
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   @Override
   public zzaed zzc() {
      // Each call builds a new zzaec from -9223372036854775807 (Long.MIN_VALUE + 1) and 0.
      return new zzaec(-9223372036854775807L, 0L);
   }

   /**
    * This callback and zzb(long) below do nothing.
    */
   @Override
   public void zza_12() {
   }

   @Override
   public void zzb(long value) {
   }

   @Override
   public void zza_11(Object session) {
      // The log line is written before the casts. A session that is not a zzbqd then throws
      // ClassCastException, and zzf is never reached.
      zzbqc engine = (zzbqc)session;
      zze.zza("Ending javascript session.");
      ((zzbqd)engine).zzf();
   }

   @Override
   public Object then(Task task) {
      // Every id returns null, and the task is never read. Both branches read the static zzbi.k
      // first, which initializes zzbi on first use.
      switch(this.id) {
         case 20: {
            Api.ClientKey clientKey = zzbi.k;
            return null;
         }
         default: {
            Api.ClientKey clientKey = zzbi.k;
            return null;
         }
      }
   }

   @Override
   public Object zza_10(Object value) {
      // Cases 0, 8, 9, 10 and the default convert inline: a null binder gives null. If
      // queryLocalInterface finds a same-process object of the expected type, that object is
      // returned. Otherwise a new proxy wraps the binder. Cases 2, 4, 5, 11, 12 and 15 delegate to
      // each type's static zzb. A value that is not an IBinder throws ClassCastException.
      switch(this.id) {
         case 0: {
            IBinder binder = (IBinder)value;
            if (binder == null) {
               return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            return local instanceof zzdx ? (zzdx)local : new zzdx(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
         }
         case 2:
            return zzcau.zzb((IBinder)value);
         case 4:
            return zzbvd.zzb((IBinder)value);
         case 5:
            return zzbnc.zzb((IBinder)value);
         case 8: {
            IBinder binder = (IBinder)value;
            if (binder == null) {
               return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            return local instanceof zzbu ? (zzbu)local : new zzbu(binder);
         }
         case 9: {
            IBinder binder = (IBinder)value;
            if (binder == null) {
               return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
            return local instanceof zzcl ? (zzcl)local : new zzcl(binder);
         }
         case 10: {
            IBinder binder = (IBinder)value;
            if (binder == null) {
               return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            return local instanceof zzdc ? (zzdc)local : new zzdc(binder);
         }
         case 11:
            return zzbio.zzb((IBinder)value);
         case 12:
            return zzbiu.zzb((IBinder)value);
         case 15:
            return zzbap.zzb((IBinder)value);
         // Ids 3, 16, 17 and every other id without a case all get the flag-retriever proxy.
         default: {
            IBinder binder = (IBinder)value;
            if (binder == null) {
               return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
            return local instanceof zzbhp ? (zzbhp)local : new zzbhp(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
         }
      }
   }

   @Override
   public Object zza_9() {
      // Ids 17, 19, 21, 22 and 23 box a static boolean flag. new Boolean makes a distinct object
      // on each call, so compare results with equals, not ==. Id 25 and all other ids read zzfy.a
      // first and return zzpc.zzb() or zzqp.zzd().
      switch(this.id) {
         case 17:
            return new Boolean(zzpi.zza());
         case 19:
            return new Boolean(zzpi.zzb());
         case 21:
            return new Boolean(zzpo.zzb());
         case 22:
            return new Boolean(zzpx.zza());
         case 23:
            return new Boolean(zzqa.zza());
         case 25: {
            List list = zzfy.a;
            return zzpc.zzb();
         }
         default: {
            List list = zzfy.a;
            return zzqp.zzd();
         }
      }
   }
}
