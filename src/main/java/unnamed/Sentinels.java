/*
 * Holds one shared zzgfe instance, created when the class loads, under the name EMPTY.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfe;

public abstract class Sentinels {
    public static final zzgfe EMPTY = new zzgfe();
}
