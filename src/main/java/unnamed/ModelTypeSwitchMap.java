/*
 * Fixed table from zzn enum ordinals to case numbers 1 to 4 for AUTOML, TRANSLATE, BASE and
 * CUSTOM. Each entry is set in its own try block, so a constant missing at run time throws
 * NoSuchFieldError that is caught, and the remaining entries are still filled in. Ordinals that
 * are not set stay 0.
 */
package unnamed;

import com.google.firebase.ml.common.internal.modeldownload.zzn;

public abstract class ModelTypeSwitchMap {

    public static final int[] $SwitchMap$com$google$firebase$ml$common$internal$modeldownload$zzn = new int[zzn.values().length];

    static {
        try {
            $SwitchMap$com$google$firebase$ml$common$internal$modeldownload$zzn[zzn.AUTOML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$firebase$ml$common$internal$modeldownload$zzn[zzn.TRANSLATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$firebase$ml$common$internal$modeldownload$zzn[zzn.BASE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$firebase$ml$common$internal$modeldownload$zzn[zzn.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
