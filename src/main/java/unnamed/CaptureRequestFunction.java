/*
 * Ignores its input and turns each step of an async camera chain into an already completed future
 * holding a CapturePipelineResult. The result is built from the camera control's n: index,
 * sequence and timeout go to n.a, and sequence is passed to the result again.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureRequestFunction implements AsyncFunction {
	public final Camera2CameraControlImpl cameraControl;
	public final int index;
	public final int sequence;
	public final int timeout;

	public CaptureRequestFunction(Camera2CameraControlImpl cameraControl,
								  int index, int sequence, int timeout) {
		this.cameraControl = cameraControl;
		this.index = index;
		this.sequence = sequence;
		this.timeout = timeout;
	}

	@Override
	public ListenableFuture apply(Object input) {
		// n is read when apply runs, not when the function is constructed.
		androidx.camera.camera2.internal.e n = cameraControl.n;
		return Futures.immediateFuture(new CapturePipelineResult(n.a(index, sequence, timeout), n.e, sequence));
	}
}
