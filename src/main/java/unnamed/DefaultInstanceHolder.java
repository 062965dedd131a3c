/*
 * Holds a single zzeex instance, created when this class is initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeex;

public abstract class DefaultInstanceHolder {
    public static final zzeex INSTANCE = new zzeex();
}
