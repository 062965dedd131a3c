/*
 * Implements many unrelated callback interfaces at once: the int state chosen at construction
 * decides how target is cast and which branch runs in the switch-based methods, while the
 * single-purpose methods assume target has the one type they cast to. A method called on an
 * adapter whose target has another type fails with ClassCastException. For state 27 the target is
 * an EnumMap from zzjk to ConsentSource, which putLevel and putPolicy fill and toString encodes as
 * a string. Other paths forward to Gson through TreeTypeAdapter, to ORMLite row mapping, to Play
 * services tasks, to CameraX futures, and to view, scroll and keyboard helpers.
 */
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zaq;
import com.google.android.gms.common.internal.service.zat;
import com.google.android.gms.common.internal.service.zau;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzaak;
import com.google.android.gms.internal.ads.zzabu;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzacn;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzaem;
import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzair;
import com.google.android.gms.internal.ads.zzant;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfp;
import com.google.android.gms.internal.ads.zzlm;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.j256.ormlite.dao.DatabaseResultsMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.support.DatabaseResults;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Multi-purpose callback; {@code state} selects which behaviour applies to {@code target}.
 */
public class CallbackAdapter implements DifferentialMotionFlingTarget, FutureCallback, GenericRowMapper, JsonSerializationContext, JsonDeserializationContext, ViewPropertyAnimatorUpdateListener, OnDelegateCreatedListener, zam, RemoteCall, SuccessContinuation, OnSuccessListener, zzabu, zzacj, zztk, zzahe, zzfp {
	/**
	 * Every method casts this without checking, so its runtime type must match the methods used
	 * for the chosen state.
	 */
	public final Object target;
	/**
	 * Read by the switch methods; the constructors here fix it at 27 for the consent map, 19 for a
	 * token listener and 3 for a reflected field, and callers supply any other value.
	 */
	public final int state;

	public CallbackAdapter(int state, Object target) {
		this.state = state;
		this.target = target;
	}

	/**
	 * Uses the view's window token, so target must be a View; a null target is ignored.
	 */
	public void hideKeyboard() {
		View host = (View) target;
		if (host != null) {
			((InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.getWindowToken(), 0);
		}
	}

	@Override
	public void accept(Object o, Object t) {
		// State 15 forwards both arguments to a wrapped BiConsumer; state 16 and every other state
		// pass target to the client's service and then complete the task.
		switch (state) {
			case 15: {
				((BiConsumer) this.target).accept((Api.AnyClient) o, (TaskCompletionSource<Object>) t);
				break;
			}
			case 16: {
				BaseGmsClient client = (zab) o;
				Api k = zaq.k;
				((zaj) client.getService()).zae((com.google.android.gms.common.internal.zab) this.target);
				((TaskCompletionSource<Object>) t).setResult(null);
				break;
			}
			default: {
				BaseGmsClient client = (zau) o;
				Api k = zat.k;
				((zak) client.getService()).zae((TelemetryData) this.target);
				((TaskCompletionSource<Object>) t).setResult(null);
			}
		}
	}

	/**
	 * Writes fieldValue into o through the reflected Field in target; IllegalAccessException is
	 * rethrown as AssertionError because the Field constructor has already made the field
	 * accessible.
	 */
	public void setFieldValue(Serializable o, Object fieldValue) {
		try {
			((Field) this.target).set(o, fieldValue);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public void focusView() {
		View view = (View) target;
		if (view != null) {
			View viewToAnimate;
			// Acts on target itself, after focusing it, when it is in edit mode or is a text
			// editor; otherwise acts on whatever holds focus in its window.
			if (view.isInEditMode() || view.onCheckIsTextEditor()) {
				viewToAnimate = view;
				view.requestFocus();
			} else {
				viewToAnimate = view.getRootView().findFocus();
			}

			// The android.R.id.content view is the fallback when nothing in the window has focus.
			if (viewToAnimate == null) {
				viewToAnimate = view.getRootView().findViewById(android.R.id.content);
			}
			// Nothing is posted when no view was found or the window lacks focus; otherwise the
			// ViewAction with mode 3 runs later from the view's message queue.
			if (viewToAnimate != null && viewToAnimate.hasWindowFocus()) {
				viewToAnimate.post(new ViewAction(3, viewToAnimate));
			}
		}
	}

	public CallbackAdapter(EnumMap enumMap) {
		this.state = 27;
		// Copies the argument into a new EnumMap keyed by zzjk, so later puts leave the caller's
		// map unchanged.
		this.target = new EnumMap(zzjk.class);

		((EnumMap<zzjk, ConsentSource>) this.target).putAll(enumMap);
	}

	public CallbackAdapter() {
		this.state = 27;
		this.target = new EnumMap(zzjk.class);
	}

	public CallbackAdapter(CancellationSource cancellationSource, OnTokenCanceledListener listener) {
		this.state = 19;
		// Only the listener is kept; because state 19 reaches the default branch of onSuccess, a
		// success there calls onCanceled on it.
		this.target = listener;
	}

	public void putLevel(zzjk key, int level) {
		ConsentSource source;
		// Picks the source from the level: for example, 30 stores INITIALIZATION, -20 and 0 both
		// store API, and an unlisted value such as 10 stores UNSET.
		switch (level) {
			case -30: {
				source = ConsentSource.TCF;
				break;
			}
			case -10: {
				source = ConsentSource.MANIFEST;
				break;
			}
			case -20:
			case 0: {
				source = ConsentSource.API;
				break;
			}
			case 30: {
				source = ConsentSource.INITIALIZATION;
				break;
			}
			default: {
				source = ConsentSource.UNSET;
			}
		}
		((EnumMap<zzjk, ConsentSource>) this.target).put(key, source);
	}

	@Override
	public Object deserialize(JsonElement json, Type typeOfT) {
		// Passes the caller's element and type unchanged to fromJson on target's c.
		return ((TreeTypeAdapter) this.target).c.fromJson(json, typeOfT);
	}

	public void putPolicy(zzjk purpose, ConsentSource policy) {
		((EnumMap<zzjk, ConsentSource>) this.target).put(purpose, policy);
	}

	@Override
	public float getScaledScrollFactor() {
		NestedScrollView nestedScrollView = (NestedScrollView) this.target;
		// Returns the negated vertical scroll factor; a factor of 64 yields -64.
		return -nestedScrollView.getVerticalScrollFactorCompat();
	}

	@Override
	public boolean isConnected() {
		return ((zaaz) this.target).isConnected();
	}

	@Override
	public Object mapRow(DatabaseResults databaseResults) throws SQLException {
		// State 5 builds a raw Object[] row; every other state defers to the DatabaseResultsMapper
		// held in target.
		switch (state) {
			case 5: {
				int columnCount = databaseResults.getColumnCount();
				Object[] objects = new Object[columnCount];
				for (int i = 0; i < columnCount; i++) {
					DataType[] dataTypeArr = (DataType[]) this.target;
					// Columns beyond the configured types fall back to STRING, so with two
					// DataTypes and four columns, columns 2 and 3 are read as strings.
					DataType dataType = i < dataTypeArr.length ? dataTypeArr[i] : DataType.STRING;
					// The FieldType argument is null, so each value is converted only by its
					// DataType's persister.
					objects[i] = dataType.getDataPersister().resultToJava(null, databaseResults, i);
				}
				return objects;
			}
			default:
				return ((DatabaseResultsMapper) target).mapRow(databaseResults);
		}
	}

	public CallbackAdapter(Field field) {
		this.state = 3;
		this.target = field;
		// This is done once here, so each later set skips the access check.
		field.setAccessible(true);
	}

	@Override
	public void onAnimationUpdate(View view) {
		((View) ((WindowDecorActionBar) this.target).e.getParent()).invalidate();
	}

	@Override
	public void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
		// Stores the new delegate in a, calls zab on each DeferredLifecycleStep in c in order,
		// then clears c and b, so each queued step runs only once.
		DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) target;
		deferredLifecycleHelper.a = lifecycleDelegate;
		Iterator it = deferredLifecycleHelper.c.iterator();
		while (it.hasNext()) {
			((DeferredLifecycleStep) it.next()).zab();
		}
		deferredLifecycleHelper.c.clear();
		deferredLifecycleHelper.b = null;
	}

	@Override
	public void onFailure(Throwable th) {
		// State 2 only logs target's hash code in hex; state 8 closes a group of sessions; any
		// other state logs a warning and reports the failure to an EncoderSession.
		switch (state) {
			case 2:
				Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", ((AudioSource) target).hashCode()));
				return;
			case 8: {
				androidx.camera.camera2.internal.p closingSession = (androidx.camera.camera2.internal.p) target;
				// The failing session is finished first, then the registry list is walked in order
				// and the walk stops when it reaches that session, so later sessions stay open; if
				// it is absent, every listed session is finished.
				closingSession.finishClose();
				androidx.camera.camera2.internal.j sessionRegistry = closingSession.b;
				ArrayList sessions = sessionRegistry.c();
				int size = sessions.size();
				int i = 0;
				// Close every session opened before the failing one
				while (true) {
					if (i >= size) {
						break;
					}
					Object obj = sessions.get(i);
					i++;
					SynchronizedCaptureSession captureSession = (SynchronizedCaptureSession) obj;
					if (captureSession == closingSession) {
						break;
					}
					captureSession.finishClose();
				}
				// The removal holds the monitor of sessionRegistry.b, which serializes it with any
				// other code synchronized on that object.
				synchronized (sessionRegistry.b) {
					sessionRegistry.e.remove(closingSession);
				}
				return;
			}
			default:
				Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", th);
				((EncoderSession) target).onConfigureFailed();
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// States 8 and 11 ignore the result and state 2 logs the release; any other state,
		// including 19 from the token constructor, treats success as cancellation.
		switch (state) {
			case 2: {
				Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", ((AudioSource) target).hashCode()));
				return;
			}
			case 8: {
				return;
			}
			case 11: {
				Encoder encoder = (Encoder) obj;
				return;
			}
			default: {
				((OnTokenCanceledListener) target).onCanceled();
			}
		}
	}

	@Override
	public JsonElement serialize(Object obj) {
		return ((TreeTypeAdapter) this.target).c.toJsonTree(obj);
	}

	@Override
	public JsonElement serialize(Object obj, Type type) {
		return ((TreeTypeAdapter) this.target).c.toJsonTree(obj, type);
	}

	@Override
	public boolean startDifferentialMotionFling(float f) {
		// Returns false for zero velocity; otherwise any running fling is stopped first and the
		// velocity is truncated to int, so 1234.9 becomes 1234.
		if (f != 0.0f) {
			stopDifferentialMotionFling();
			((NestedScrollView) this.target).fling((int) f);
			return true;
		}
		return false;
	}

	@Override
	public void stopDifferentialMotionFling() {
		((NestedScrollView) this.target).d.abortAnimation();
	}

	@Override
	public Task then(Object obj) {
		Api k = zay.k;
		// The continuation input is ignored; a stored ModuleInstallResponse gives a succeeded
		// task, and an empty reference gives a task failed with ApiException carrying
		// RESULT_INTERNAL_ERROR.
		AtomicReference atomicReference = (AtomicReference) target;
		if (atomicReference.get() != null) {
			return Tasks.forResult((ModuleInstallResponse) atomicReference.get());
		}
		return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
	}

	@Override
	public String toString() {
		switch (state) {
			case 27: {
				// For state 27, appends each source's code after a leading "1", one per zzjk value
				// in declaration order, using UNSET for keys never put; with three values and only
				// the second set to API, the result is "1" followed by the UNSET, API and UNSET
				// codes.
				StringBuilder sb = new StringBuilder("1");
				for (zzjk purpose : zzjk.values()) {
					ConsentSource source = ((EnumMap<zzjk, ConsentSource>) target).get(purpose);
					if (source == null) {
						source = ConsentSource.UNSET;
					}
					sb.append(source.code);
				}
				return sb.toString();
			}
			default:
				return super.toString();
		}
	}

	@Override
	public long zza(long currentTime) {
		return ((zzadn) target).zzb(currentTime);
	}

	@Override
	public Object zzb_4() {
		ConsentComponent consentComponent = (ConsentComponent) target;
		// Returns a new ConsentInstance on every call, built from the component's self field.
		return new ConsentInstance(consentComponent.self);
	}

	@Override
	public void zzc() {
		zzaak renderer = (zzaak) target;
		// Does nothing while Q0 is null, as zzb below also requires.
		if (renderer.Q0 != null) {
			renderer.zzaw(0, 1);
		}
	}

	@Override
	public void zzd(zzbv zzbv) {
		/* do nothing */
	}

	@Override
	public void zzb() {
		zzaak renderer = (zzaak) target;
		Surface surface = renderer.Q0;
		// Only when the Surface exists is it passed to zzg on D0, and T0 is set afterwards.
		if (surface != null) {
			renderer.D0.zzg(surface);
			renderer.T0 = true;
		}
	}

	@Override
	public void zza(long timestamp, zzeg data) {
		switch (state) {
			case 26: {
				zzacn.zza(timestamp, data, ((zzair) target).I);
				break;
			}
			case 28: {
				zzacn.zza(timestamp, data, ((zzant) target).b);
				break;
			}
			default: {
				zzacn.zzb(timestamp, data, (zzaem[]) ((OutputHolder) target).outputs);
			}
		}
	}

	@Override
	public void zza_7() {
		// zzaY may return null, in which case nothing is called.
		zzlm callback = ((zzaak) target).zzaY();
		if (callback != null) {
			callback.zza();
		}
	}
}
