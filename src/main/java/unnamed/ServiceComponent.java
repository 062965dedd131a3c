/*
 * Wires a graph of providers from inputs held by a ModuleBuilder and exposes the final product
 * through zza. The constructor calls each factory, wraps the result in zzifg.zza and stores it,
 * passing earlier providers as inputs to later ones. Three parallel chains, each built from
 * baseSource, baseParams and sharedDependency, meet in managerProvider. managerProvider feeds both
 * coordinatorProvider and dispatcherProvider, and those two feed resultProvider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgab;
import com.google.android.gms.internal.ads.zzgdz;
import com.google.android.gms.internal.ads.zzgee;
import com.google.android.gms.internal.ads.zzgef;
import com.google.android.gms.internal.ads.zzggc;
import com.google.android.gms.internal.ads.zzgge;
import com.google.android.gms.internal.ads.zzggq;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzghj;
import com.google.android.gms.internal.ads.zzghn;
import com.google.android.gms.internal.ads.zzgho;
import com.google.android.gms.internal.ads.zzghp;
import com.google.android.gms.internal.ads.zzghq;
import com.google.android.gms.internal.ads.zzghr;
import com.google.android.gms.internal.ads.zzghs;
import com.google.android.gms.internal.ads.zzghx;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzifh;
import com.google.android.gms.internal.ads.zzifq;

public final class ServiceComponent implements zzgdz {
	public final zzifq configProvider;
	public final zzifq executorProvider;
	public final zzifq requestProvider;
	public final zzifq factoryProvider;
	public final zzifq builderProvider;
	public final zzifq tokenProvider;
	public final zzifq sessionProvider;
	public final zzifq storeProvider;
	public final zzifq bridgeProvider;
	public final zzifq managerProvider;
	public final zzifq coordinatorProvider;
	public final zzifq dispatcherProvider;
	public final zzifq resultProvider;

	public ServiceComponent(ModuleBuilder module) {
		// contextFactory and sharedDependency are read once and passed to several providers below,
		// so every provider that takes them gets the same instances.
		zzifq configSource = module.configSource;
		zzifq sharedDependency = module.sharedDependency;
		zzifh contextFactory = module.contextFactory;
		this.configProvider = zzifg.zza(zzghx.zza(configSource, sharedDependency, contextFactory));
		this.executorProvider = zzifg.zza(zzggt.zza());
		zzifh requestFactory = module.requestFactory;
		zzifh settingsFactory = module.settingsFactory;
		// requestProvider takes executorProvider, so the executor must be assigned first. The
		// compiler rejects any read of a final field through this before that field is assigned,
		// so reordering these steps fails to build.
		this.requestProvider = zzifg.zza(zzggq.zza(requestFactory, settingsFactory, contextFactory, module.requestDependency, sharedDependency, this.executorProvider));
		zzifq baseSource = module.baseSource;
		this.factoryProvider = zzifg.zza(zzgho.zza(baseSource));
		zzifq baseParams = module.baseParams;
		this.builderProvider = zzifg.zza(zzghn.zza(this.factoryProvider, baseParams, sharedDependency));
		this.tokenProvider = zzifg.zza(zzghp.zza(baseSource));
		this.sessionProvider = zzifg.zza(zzghq.zza(this.tokenProvider, baseParams, sharedDependency));
		this.storeProvider = zzifg.zza(zzghr.zza(baseSource));
		this.bridgeProvider = zzifg.zza(zzghs.zza(this.storeProvider, baseParams, sharedDependency));
		// The three chains merge here, with the builder, session and bridge providers going into
		// one manager provider.
		this.managerProvider = zzifg.zza(zzghj.zza(this.builderProvider, this.sessionProvider, this.bridgeProvider, sharedDependency));
		this.coordinatorProvider = zzifg.zza(zzgef.zza(this.configProvider, this.requestProvider, this.managerProvider, sharedDependency));
		// zzgge.zza() is called inline, so its result is neither stored nor shared with any other
		// provider.
		this.dispatcherProvider = zzifg.zza(zzggc.zza(zzgge.zza(), this.configProvider, this.managerProvider, module.dispatchSource, sharedDependency, contextFactory, settingsFactory));
		this.resultProvider = zzifg.zza(zzgee.zza(this.coordinatorProvider, this.dispatcherProvider, module.resultSource, contextFactory));
	}

	@Override
	public final zzgab zza() {
		// Each call asks resultProvider for a value with zzb and casts it; whether repeated calls
		// return the same object depends on that provider.
		return (zzgab) this.resultProvider.zzb();
	}
}
