/*
 * Reads individual options out of a UseCaseConfig through static helpers, one or two per option.
 * Each helper is a single retrieveOption or containsOption call. Methods ending in OrDefault, and
 * those taking a defaultValue, pass that fallback to retrieveOption, while the plain getters
 * supply none. Boxed Integer and Boolean results are unboxed before returning.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import j$.util.Objects;

public abstract class UseCaseConfigAccessors {

    /**
     * No fallback is given, so the result depends on what retrieveOption does for an unset option.
     */
    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpacker(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
    }

    public static CaptureConfig.OptionUnpacker getCaptureConfigUnpackerOrDefault(UseCaseConfig<?> useCaseConfig, CaptureConfig.OptionUnpacker optionUnpacker) {
        // optionUnpacker is returned when the config has no capture config unpacker.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
    }

    public static UseCaseConfigFactory.CaptureType getCaptureType(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE);
    }

    public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    public static CaptureConfig getDefaultCaptureConfigOrDefault(UseCaseConfig<?> useCaseConfig, CaptureConfig captureConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
    }

    public static SessionConfig getDefaultSessionConfig(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
    }

    public static SessionConfig getDefaultSessionConfigOrDefault(UseCaseConfig<?> useCaseConfig, SessionConfig sessionConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    /**
     * An unset option reads as 0.
     */
    public static int getPreviewStabilizationMode(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, Integer.valueOf(0)).intValue();
    }

    public static SessionConfig.OptionUnpacker getSessionConfigUnpacker(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
    }

    public static SessionConfig.OptionUnpacker getSessionConfigUnpackerOrDefault(UseCaseConfig<?> useCaseConfig, SessionConfig.OptionUnpacker optionUnpacker) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
    }

    public static int getSessionType(UseCaseConfig<?> useCaseConfig) {
        // Unlike getSessionTypeOrDefault, no fallback value is passed here.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE).intValue();
    }

    public static int getSessionTypeOrDefault(UseCaseConfig<?> useCaseConfig, int defaultValue) {
        // E.g. with the option unset and defaultValue 2, this returns 2.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_TYPE, Integer.valueOf(defaultValue)).intValue();
    }

    public static StreamUseCase getStreamUseCase(UseCaseConfig<?> useCaseConfig) {
        // An unset option yields StreamUseCase.DEFAULT, and requireNonNull turns a null result
        // into a NullPointerException instead of returning null.
        return Objects.requireNonNull(useCaseConfig.retrieveOption(UseCaseConfig.OPTION_STREAM_USE_CASE, StreamUseCase.DEFAULT));
    }

    public static int getSurfaceOccupancyPriority(UseCaseConfig<?> useCaseConfig) {
        // This is paired with getSurfaceOccupancyPriorityOrDefault, which takes a fallback; this
        // form passes none.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY).intValue();
    }

    public static int getSurfaceOccupancyPriorityOrDefault(UseCaseConfig<?> useCaseConfig, int defaultValue) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(defaultValue)).intValue();
    }

    public static TakePictureManager.Provider getTakePictureManagerProvider(UseCaseConfig<?> useCaseConfig) {
        // The fallback TakePictureManagerProviderImpl is constructed for the config on every call,
        // before retrieveOption runs, whether or not the option is set.
        return Objects.requireNonNull(useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TAKE_PICTURE_MANAGER_PROVIDER, new TakePictureManagerProviderImpl(useCaseConfig)));
    }

    public static Range getTargetFrameRate(UseCaseConfig<?> useCaseConfig) {
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
    }

    public static Range getTargetFrameRateOrDefault(UseCaseConfig<?> useCaseConfig, Range range) {
        // The caller's range is returned when no target frame rate is set.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, range);
    }

    public static int getVideoStabilizationMode(UseCaseConfig<?> useCaseConfig) {
        // As with preview stabilization, an unset option reads as 0.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_VIDEO_STABILIZATION_MODE, Integer.valueOf(0)).intValue();
    }

    public static boolean hasTargetFrameRate(UseCaseConfig<?> useCaseConfig) {
        // Tests only presence, so callers can tell an unset frame rate from one they would get
        // through a fallback.
        return useCaseConfig.containsOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
    }

    public static boolean isHighResolutionDisabled(UseCaseConfig<?> useCaseConfig, boolean defaultValue) {
        // defaultValue is boxed with Boolean.valueOf and used when the option is unset.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, Boolean.valueOf(defaultValue)).booleanValue();
    }

    public static boolean isStrictFrameRateRequired(UseCaseConfig<?> useCaseConfig) {
        // Returns false when unset, and requireNonNull throws if retrieveOption returns null.
        return Objects.requireNonNull(useCaseConfig.retrieveOption(UseCaseConfig.OPTION_IS_STRICT_FRAME_RATE_REQUIRED, Boolean.FALSE)).booleanValue();
    }

    public static boolean isZslDisabled(UseCaseConfig<?> useCaseConfig, boolean defaultValue) {
        // Follows the same pattern as isHighResolutionDisabled: the caller's defaultValue applies
        // when the option is not configured.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_ZSL_DISABLED, Boolean.valueOf(defaultValue)).booleanValue();
    }
}
