/*
 * Immutable pair of strings, a session token and an app id, that zzgku exposes through zza and
 * zzb. equals, hashCode and toString all work on these two fields, and either field may be null.
 * Equality uses the accessors of the other object, so it can match any zzgku whose zza and zzb
 * hold equal strings.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgku;

public final class OverlayDisplayUpdateRequest extends zzgku {
    public final String sessionToken;

    public final String appId;


    public OverlayDisplayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(final Object o) {
        // Null fields match only null on the other side. Because the other object is read through
        // zza and zzb, a different zzgku subclass with the same strings also counts as equal.
        return o == this || (o instanceof zzgku && ((this.sessionToken == null) ? (((zzgku)o).zza() == null) : this.sessionToken.equals(((zzgku)o).zza())) && ((this.appId == null) ? (((zzgku)o).zzb() == null) : this.appId.equals(((zzgku)o).zzb())));
    }

    @Override
    public final int hashCode() {
        final String sessionToken = this.sessionToken;
        final int n = 0;
        int hashCode;
        if (sessionToken == null) {
            hashCode = 0;
        }
        else {
            hashCode = sessionToken.hashCode();
        }
        final String appId = this.appId;
        int appIdHash = n;
        if (appId != null) {
            appIdHash = appId.hashCode();
        }
        // 0xF4243 is the multiplier 1000003 written in hex. With both fields null the result is
        // 1000003 * 1000003, which wraps in int arithmetic to -721379959.
        return (hashCode ^ 0xF4243) * 1000003 ^ appIdHash;
    }

    @Override
    public final String toString() {
        final String sessionToken = this.sessionToken;
        // The 49 fixed characters are the 41 of the prefix plus the 8 of ", appId=", and the final
        // 1 is the closing brace. String.valueOf counts a null field as the 4 characters of
        // "null", so the estimate matches the output length exactly.
        final StringBuilder sb = new StringBuilder(String.valueOf(sessionToken).length() + 49 + String.valueOf(this.appId).length() + 1);
        sb.append("OverlayDisplayUpdateRequest{sessionToken=");
        sb.append(sessionToken);
        sb.append(", appId=");
        sb.append(this.appId);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final String zza() {
        return this.sessionToken;
    }

    @Override
    public final String zzb() {
        return this.appId;
    }
}
