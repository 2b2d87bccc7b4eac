/*
 * Ties the camera's lifetime to the surface. surfaceCreated opens the camera and starts a preview
 * with this view as the frame callback, and surfaceDestroyed removes the callback, then stops and
 * releases the camera. onPreviewFrame builds a luminance source covering the whole preview from
 * each frame and runs the reader on it. A frame with no readable code simply waits for the next
 * one, and lastText holds back repeats.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jd.getwell.utils.LogUtils;

import java.io.IOException;

/**
 * QR scanner: the back camera's preview, opened while the surface exists. Each preview frame
 * (NV21, whose first plane is the luminance) is decoded with ZXing; the text of a QR code is handed
 * to the listener, a code already handed over only once in a row.
 */
public class QrScanView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnQrCodeListener {
        void onQrCode(String text);
    }

    Camera camera;
    Camera.Size previewSize;
    /**
     * One reader reused for every frame and reset after each attempt.
     */
    QRCodeReader reader = new QRCodeReader();
    /**
     * Not cleared by frames without a code, so the same code shown again later stays held back
     * until a different code has been read.
     */
    String lastText;
    OnQrCodeListener listener;

    public QrScanView(Context context, OnQrCodeListener listener) {
        super(context);
        this.listener = listener;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Read once here; onPreviewFrame sizes the luminance source from it, so frames must
            // arrive in this preview size.
            previewSize = camera.getParameters().getPreviewSize();
            // The screen is portrait and the back camera's sensor is landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("camera: " + e);
            // Reuses the teardown so that a camera already opened before the failure is released.
            surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        // The callback is removed before stopping, so no frame is delivered after the camera is
        // released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return;
        } finally {
            // In finally so that the reader is cleared after a success and after a failure alike.
            reader.reset();
        }
        if (text.equals(lastText)) {
            return;
        }
        lastText = text;
        listener.onQrCode(text);
    }
}
