/*
 * Extends zzhff by passing the descriptor and class to its constructor and answering zza through a
 * held zzhfe instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwj;
import com.google.android.gms.internal.ads.zzhfe;
import com.google.android.gms.internal.ads.zzhff;
import com.google.android.gms.internal.ads.zzhgb;
import com.google.android.gms.internal.ads.zzhsz;

import java.security.GeneralSecurityException;

public final class WrappedKeyManager extends zzhff {
	public final zzhfe keyManager;

	public WrappedKeyManager(zzhfe keyManager, zzhsz descriptor, Class keyClass) {
		super(descriptor, keyClass);
		this.keyManager = keyManager;
	}

	@Override
	public zzgwj zza(zzhgb keyFormat) throws GeneralSecurityException {
		// The format goes through unchanged, and any GeneralSecurityException from the delegate
		// reaches the caller.
		return keyManager.zza(keyFormat);
	}
}
