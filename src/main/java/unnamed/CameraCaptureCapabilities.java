/*
 * Reports which still-image output formats, postview and capture-progress callbacks the wrapped
 * camera supports. getSupportedOutputFormats first tries the image-capture use-case config of an
 * AdapterCameraInfo. If that config lists supported resolutions, the answer comes from that list
 * alone. Otherwise it asks CameraInfoInternal for supported formats and capabilities. The two
 * boolean queries return false unless the info is a CameraInfoInternal.
 */
package unnamed;

import android.util.Pair;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.ImageCaptureCapabilities;
import androidx.camera.core.impl.AdapterCameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CameraCaptureCapabilities implements ImageCaptureCapabilities {
   public final CameraInfo cameraInfo;

   public CameraCaptureCapabilities(CameraInfo cameraInfo) {
      this.cameraInfo = cameraInfo;
   }

   // 4101 is ImageFormat.JPEG_R, 32 is ImageFormat.RAW_SENSOR
   @Override
   public Set<Integer> getSupportedOutputFormats() {
      CameraInfo info = this.cameraInfo;
      if (info instanceof AdapterCameraInfo) {
         // When this config is null or has no supported-resolutions option, control falls through
         // to the internal-info path below.
         Config config = ((AdapterCameraInfo)info).getCameraConfig().getUseCaseConfigFactory().getConfig(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE, 1);
         if (config != null) {
            Config.Option option = ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS;
            if (config.containsOption(option)) {
               HashSet<Integer> formats = new HashSet<Integer>();
               // Code 0 is added on every path. Code 1 is added only when some entry's format, the
               // Pair's first element, equals 4101. The break stops the scan at the first match,
               // since the set holds it once.
               formats.add(0);
               Iterator iterator = ((List)config.retrieveOption(option)).iterator();

               while(iterator.hasNext()) {
                  // Each list element is cast to a Pair and its first element to an Integer, so a
                  // list holding other types throws ClassCastException.
                  if ((Integer)((Pair)iterator.next()).first == 4101) {
                     formats.add(1);
                     break;
                  }
               }

               // This early return skips the RAW check, so codes 2 and 3 never appear on this
               // path.
               return formats;
            }
         }
      }

      HashSet<Integer> formats = new HashSet<Integer>();
      formats.add(0);
      // An info that is not a CameraInfoInternal ends with just {0}.
      if (info instanceof CameraInfoInternal && ((CameraInfoInternal)info).getSupportedOutputFormats().contains(4101)) {
         formats.add(1);
      }

      boolean rawSupported = false;
      if (info instanceof CameraInfoInternal) {
         CameraInfoInternal internal = (CameraInfoInternal)info;
         // Codes 2 and 3 need both capability 3 and format 32; either one alone leaves them out.
         // For example, capability 3 with formats containing 32 but not 4101 yields {0, 2, 3}.
         if (internal.getAvailableCapabilities().contains(3)) {
            rawSupported = internal.getSupportedOutputFormats().contains(32);
         }
      }

      if (rawSupported) {
         formats.add(2);
         formats.add(3);
      }

      return formats;
   }

   @Override
   public boolean isPostviewSupported() {
      CameraInfo info = this.cameraInfo;
      return info instanceof CameraInfoInternal ? ((CameraInfoInternal)info).isPostviewSupported() : false;
   }

   @Override
   public boolean isCaptureProcessProgressSupported() {
      CameraInfo info = this.cameraInfo;
      return info instanceof CameraInfoInternal ? ((CameraInfoInternal)info).isCaptureProcessProgressSupported() : false;
   }
}
