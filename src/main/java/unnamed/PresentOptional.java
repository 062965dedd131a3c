/*
 * Non-empty optional holding one value: equality and hash come from that value, zza returns it
 * whatever default is passed, and zzb maps it through a function into a new instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzglu;
import com.google.android.gms.internal.ads.zzgmb;
import com.google.android.gms.internal.ads.zzgmd;

public final class PresentOptional extends zzgmb {

    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // Only another PresentOptional can be equal. value must be non-null, because equals,
            // hashCode and toString call methods on it.
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset makes the hash differ from the bare value's hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = this.value.toString();
        // The capacity is the value's length plus 13: 12 characters for "Optional.of(" and 1 for
        // the closing parenthesis.
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final Object zza(Object defaultValue) {
        return this.value;
    }

    @Override
    public final zzgmb zzb(zzglu function) {
        // Each call wraps the function's result in a new instance after passing it to zzgmd.zzk
        // with the message that forbids null results.
        Object apply = function.apply(this.value);
        zzgmd.zzk(apply, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(apply);
    }
}
