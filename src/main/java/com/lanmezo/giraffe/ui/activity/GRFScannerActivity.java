/*
 * onResume opens the camera and onPause releases it. The preview starts only once both the camera
 * and the surface exist, which startPreview checks from both sides. Each preview frame goes
 * through the one QR reader. The first frame that decodes ends the activity with its text as the
 * result.
 */
package com.lanmezo.giraffe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;

import java.io.IOException;

/**
 * Reads a restaurant's QR code from the camera's preview frames and returns its text as the
 * "scanResult" extra with RESULT_OK ("stampNumber|businessId|branchId|qrScanId|code"). The caller
 * already holds the camera permission. Close returns RESULT_CANCELED.
 */
public class GRFScannerActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String EXTRA_SCAN_RESULT = "scanResult";
    private static final String TAG = "GRFScanner";

    /**
     * One reader is shared by every frame and reset after each decode attempt, so state from one
     * frame does not carry into the next.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private SurfaceHolder surfaceHolder;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void setupView() {
        ((SurfaceView) findViewById(R.id.scannerPreview)).getHolder().addCallback(this);
        findViewById(R.id.btnScannerClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on each resume to pair with the release in onPause; if the surface is not ready
        // yet, startPreview waits for surfaceCreated.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // When the surface already exists from before a pause, this is the call that restarts the
        // preview.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is removed before stopping and releasing, so no frame is delivered for a
        // camera that has been released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void startPreview() {
        // Both are needed; whichever of onResume and surfaceCreated runs second is the one that
        // actually starts the preview.
        if (camera != null && surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                Log.e(TAG, "Camera preview failed", e);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later startPreview does not use a surface that is gone.
        surfaceHolder = null;
    }

    /**
     * A frame is in the camera's default NV21 form, whose first width x height bytes are the
     * luminance that the QR reader needs. A frame without a readable code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size gives the frame's width and height, which the luminance source needs to
        // read the byte array.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame, from offset 0,0 at full width and height; false means the
        // image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Intent result = new Intent();
            result.putExtra(EXTRA_SCAN_RESULT, text);
            setResult(Activity.RESULT_OK, result);
            // The result is set before finish so the caller receives it; a frame with no code
            // leaves the activity running for the next frame.
            finish();
        } catch (ReaderException e) {
            Log.d(TAG, "No code in this frame");
        } finally {
            // Runs after a success and after a failed decode alike.
            reader.reset();
        }
    }
}
