package com.evtaren.app.sglottery.ocr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evtaren.app.sglottery.R;
import com.evtaren.app.sglottery.SgLotteryUtil;
import com.evtaren.app.sglottery.toto.bulk.TotoBulkCheckActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Ticket scan with CameraX: a preview and a capture button. The picture's text is read with ML Kit
 * and returned as the activity result, RESULT_OK with the text under
 * TotoBulkCheckActivity.PARAM_OCR_RESULT. Without a camera (or its permission) the screen stays
 * open with a message.
 */
public class OcrCaptureActivity2 extends AppCompatActivity {

    public static final String TAG = "OcrCaptureActivity";
    /**
     * Request code of the camera permission request.
     */
    public static final int RC_HANDLE_CAMERA_PERM = 2;

    public PreviewView previewView;
    public TextView statusView;
    public Button captureButton;
    public ImageCapture imageCapture;
    public TextRecognizer recognizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SgLotteryUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ocr_capture_activity);
        previewView = findViewById(R.id.preview);
        statusView = findViewById(R.id.status);
        captureButton = findViewById(R.id.capture);
        captureButton.setOnClickListener(v -> takePicture());
        captureButton.setEnabled(false);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            statusView.setText("Camera permission is needed to scan a ticket.");
            requestCameraPermission();
        }
    }

    /**
     * Asks for the camera permission. The answer arrives in onRequestPermissionsResult under
     * RC_HANDLE_CAMERA_PERM.
     */
    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            statusView.setText("Camera permission was denied, so no ticket can be scanned.");
        }
    }

    /**
     * Binds the preview and the still capture of the back camera to this activity's lifecycle.
     * Any failure (no camera, CameraX unavailable) leaves a message and the button disabled.
     */
    public void startCamera() {
        statusView.setText("Starting camera…");
        try {
            try {
                // The default configuration is normally found through the merged manifest.
                ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
            } catch (IllegalStateException alreadyConfigured) {
                // Set by an earlier start.
            }
            final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
            future.addListener(() -> {
                try {
                    bindCamera(future.get());
                } catch (Throwable t) {
                    onCameraUnavailable(t);
                }
            }, ContextCompat.getMainExecutor(this));
        } catch (Throwable t) {
            onCameraUnavailable(t);
        }
    }

    public void bindCamera(ProcessCameraProvider provider) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build();
        provider.unbindAll();
        Camera camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        onCameraBound(camera);
        statusView.setText("Fit the ticket's numbers in the frame and tap capture.");
        captureButton.setEnabled(true);
    }

    /**
     * Called once the camera runs. CameraX focuses continuously by itself.
     */
    public void onCameraBound(Camera camera) {
        // Nothing more to set up here; OcrCaptureActivity adds its AutoFocus handling.
    }

    public void onCameraUnavailable(Throwable t) {
        Log.e(TAG, "camera unavailable", t);
        imageCapture = null;
        if (statusView != null) {
            statusView.setText("No camera is available to scan a ticket.");
            captureButton.setEnabled(false);
        }
    }

    public void takePicture() {
        if (imageCapture == null) {
            return;
        }
        captureButton.setEnabled(false);
        statusView.setText("Reading the ticket…");
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                Bitmap bitmap;
                int rotation;
                try {
                    bitmap = image.toBitmap();
                    rotation = image.getImageInfo().getRotationDegrees();
                } finally {
                    image.close();
                }
                recognize(bitmap, rotation);
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                onRecognitionFailed(e);
            }
        });
    }

    /**
     * Reads the text of the picture, turned by rotation degrees, and returns it as the result.
     */
    public void recognize(Bitmap bitmap, int rotation) {
        try {
            InputImage image = InputImage.fromBitmap(bitmap, rotation);
            if (recognizer == null) {
                recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            }
            recognizer.process(image)
                    .addOnSuccessListener(this, text -> deliverText(text.getText()))
                    .addOnFailureListener(this, this::onRecognitionFailed);
        } catch (Throwable t) {
            onRecognitionFailed(t);
        }
    }

    public void onRecognitionFailed(Throwable t) {
        Log.e(TAG, "text recognition failed", t);
        statusView.setText("The ticket could not be read. Please try again.");
        captureButton.setEnabled(imageCapture != null);
    }

    /**
     * Finishes with RESULT_OK and the recognised text under TotoBulkCheckActivity.PARAM_OCR_RESULT.
     */
    public void deliverText(String text) {
        Intent data = new Intent();
        data.putExtra(TotoBulkCheckActivity.PARAM_OCR_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Opened without an animation, so it closes without one too.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        if (recognizer != null) {
            recognizer.close();
            recognizer = null;
        }
        imageCapture = null;
        super.onDestroy();
    }
}
