/*
 * Does for the scan screen what the surface system and the camera would. createSurfaces walks the
 * view tree and runs each SurfaceView's holder callbacks. openCamera finds the QrScanView and
 * reads its camera field. showQrCode feeds that camera one NV21 preview frame built by nv21. The
 * surfaces must be created first, since a null camera from openCamera makes showQrCode throw.
 */
package tech.quatabex.blackhawk.testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import tech.quatabex.blackhawk.ui.views.QrScanView;

/**
 * What Android and the camera do for the scan screen and Robolectric leaves to the test: the
 * SurfaceViews on screen get their surface, and the open camera delivers a preview frame (NV21)
 * that shows a QR code.
 */
public final class CameraHost {

    private CameraHost() {
    }

    public static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            // Iterates over a copy, so callbacks that register or remove holder callbacks do not
            // disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                // Reports the view's current size, which is 0 by 0 if it has not been laid out.
                callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The camera of the scanner under root, or null when none is open. */
    public static Camera openCamera(View root) {
        QrScanView scanner = find(root);
        // Reads the scanner's private field "camera" by reflection.
        return scanner == null ? null : (Camera) ReflectionHelpers.getField(scanner, "camera");
    }

    public static void showQrCode(View root, String text) throws WriterException {
        Camera camera = openCamera(root);
        // The frame must match the preview size the camera's parameters report.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21(text, size.width, size.height));
    }

    /** The code black on white in the luminance plane, with neutral chroma. */
    static byte[] nv21(String text, int width, int height) throws WriterException {
        // The code is three quarters of the shorter side, centred. For 640 by 480: side 360, a
        // frame of 460800 bytes, left (640 - 360) / 2 = 140, top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The first width times height bytes form the luminance plane and the remaining half are
        // interleaved chroma. Filling everything with 128 leaves the chroma neutral.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // Centres using the matrix's own size, which may differ from the side that was asked for.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x - left;
                int cy = y - top;
                boolean black = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                // Black modules are luminance 0 and all else is 255, including the margin outside
                // the matrix.
                frame[y * width + x] = black ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /**
     * Depth-first, returning the first QrScanView found or null.
     */
    private static QrScanView find(View view) {
        if (view instanceof QrScanView) {
            return (QrScanView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QrScanView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
