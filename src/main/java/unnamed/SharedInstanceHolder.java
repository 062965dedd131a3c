/*
 * Holds one zzgbb, created when the class is initialized and shared through SHARED.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgbb;

public abstract class SharedInstanceHolder {
   public static final zzgbb SHARED = new zzgbb();
}
