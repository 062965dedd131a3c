/*
 * Counts strong accelerations from sensor events and calls the listener once enough of them occur
 * close together.
 */
package com.evtaren.app.commons.gesture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    /**
     * The limit applies to total acceleration in g, and a device at rest reads about 1 g.
     */
    private static final double SHAKE_THRESHOLD = 2.7;
    private static final long SHAKE_GAP_CONTINUOUS = 500;
    private static final long SHAKE_GAP_MAX = 3000;

    public OnShakeListener shakeListener;
    public int shakeCountThreshold;
    public int shakeCount;
    public long lastShakeMillis;

    public ShakeDetector(int shakeCountThreshold) {
        this.shakeCountThreshold = shakeCountThreshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are ignored while no listener is set, so nothing is counted then.
        if (shakeListener != null) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;
            // 合加速度（以 g 为单位）
            double gS = Math.sqrt(gX * gX + gY * gY + gZ * gZ);


            if (gS > SHAKE_THRESHOLD) {
                long t = System.currentTimeMillis();
                // Peaks within 500 ms of the last counted one are dropped. With a threshold of 3,
                // peaks at 0, 200, 600 and 1300 ms count at 0, 600 and 1300 and fire at the third.
                if (lastShakeMillis + SHAKE_GAP_CONTINUOUS > t) {
                    return;
                }
                // A gap over 3000 ms restarts the count, and because lastShakeMillis starts at 0,
                // the first counted shake always resets it first.
                if (lastShakeMillis + SHAKE_GAP_MAX < t) {
                    shakeCount = 0;
                }

                shakeCount++;
                lastShakeMillis = t;
                if (shakeCount >= shakeCountThreshold) {
                    shakeListener.onShake();
                    // Resetting after firing means each onShake needs a fresh run of peaks; a
                    // threshold of 0 or 1 fires on every counted peak.
                    shakeCount = 0;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.shakeListener = listener;
    }

    /**
     * 摇一摇监听器
     */
    public interface OnShakeListener {
        void onShake();
    }

}
