package com.evtaren.app.sglottery.ocr;

import android.Manifest;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.core.app.ActivityCompat;

import unnamed.DialogClickListener;

/**
 * The older scan mode ("mobileVision"). Its Mobile Vision library is gone, so it runs the same
 * CameraX and ML Kit capture as OcrCaptureActivity2. It explains the camera permission in a dialog
 * before asking again, and focuses on the middle of the picture when the AutoFocus extra is true.
 */
public class OcrCaptureActivity extends OcrCaptureActivity2 {

    /**
     * Boolean extra: focus on the middle of the picture once the camera runs.
     */
    public static final String AutoFocus = "AutoFocus";

    /**
     * When the user turned the permission down before, a dialog explains it first, and its OK
     * button asks again (DialogClickListener kind 0, request code 2).
     */
    @Override
    public void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("The camera is used to read the numbers on your ticket.")
                .setPositiveButton(android.R.string.ok, new DialogClickListener(0, this, permissions))
                .show();
    }

    @Override
    public void onCameraBound(Camera camera) {
        if (getIntent().getBooleanExtra(AutoFocus, false)) {
            MeteringPoint centre = new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f);
            camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(centre).build());
        }
    }
}
