/*
 * Subclass of androidx.camera.core.k that takes images from an ImageReaderProxy one at a time with
 * acquireNextImage. In e, the future returned by b for an image gets a FutureCallbackAdapter built
 * with code 25 and that same image. The direct executor runs that callback on whichever thread
 * completes the future.
 */
package unnamed;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;

public final class ImageReaderPipeline extends androidx.camera.core.k
{
    public ImageReaderPipeline()
    {
    }


    @Override
    public final ImageProxy a(ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireNextImage();
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e(ImageProxy imageProxy) {
        Futures.addCallback(
                b(imageProxy),
                new FutureCallbackAdapter(25, imageProxy),
                CameraXExecutors.directExecutor());
    }
}
