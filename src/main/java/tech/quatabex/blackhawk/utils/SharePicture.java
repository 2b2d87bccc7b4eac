/*
 * Builds a shareable long image and saves it as a PNG file. getPicture draws the given view's
 * drawing cache on top of the web page capture. scanBitmap then loads a bottom bar image with
 * Glide, sized to the composite's width, and stacks it underneath. onSaveBitmap writes the final
 * bitmap to external storage and reports the path. Each failure goes through onFailure, and every
 * outcome reaches the caller only through the listener, so setListener must run before getPicture.
 */
package tech.quatabex.blackhawk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jd.getwell.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;
import com.wz.libs.core.utils.WzLog;

import java.io.File;
import java.io.FileOutputStream;

public class SharePicture {

    /**
     * Receives either the saved path or a failure; when it is null, every result is dropped
     * silently because each callback checks it first.
     */
    OnSharePictureListener mOnSharePictureListener;
    boolean isUs;//是否使用英文底图

    public SharePicture(boolean isUs) {
        this.isUs = isUs;
    }

    /**
     * 获取html页面的位图(即是生成的网页图片)
     */
    private Bitmap getWebViewBitmap(WebView webView) {
        // The captured picture's own width and height size the bitmap, so the result covers
        // whatever the picture recorded, not just the view's on-screen size.
        Picture captureView = webView.capturePicture();
        int width = captureView.getWidth();
        int height = captureView.getHeight();

        // An empty capture returns null because Bitmap.createBitmap rejects zero sizes; getPicture
        // turns that null into a failure.
        if (width <= 0 || height <= 0) {
            return null;
        }

        // 真实创建bitmap图片
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(mBitmap);
        captureView.draw(canvas);

        return mBitmap;
    }

    /**
     * 用glide生成下边二维码图片,并且与上面的合成图合并
     */
    private void scanBitmap(View v, Bitmap bitmap) {
        // The composite's width drives both the resize request and the final canvas width, so the
        // bar lines up with the image above it.
        int width = bitmap.getWidth();

        // 二维码图片
        String url = "https://share-media.example/blackhawk_image/"
                + (isUs ? "share_bottom_bar_en.jpg" : "share_bottom_bar_zh.jpg");

        // 压缩图片
        int widthQR = width;
        // The width goes into the resize query; for example, a 1080 px wide composite requests
        // w_1080.
        url += "?x-oss-process=image/resize,w_" + widthQR;

        LogUtils.d("url = " + url);

        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                onFailure("获取二维码图片失败");
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable Transition<? super Drawable> transition) {

                // The cast requires Glide to deliver a BitmapDrawable for this URL.
                Bitmap bitmapQR = ((BitmapDrawable) resource).getBitmap();

                // 创建一个合成后的Bitmap
                Bitmap result = Bitmap.createBitmap(width, bitmap.getHeight() + bitmapQR.getHeight(),
                        Bitmap.Config.RGB_565);

                // 初始化canvas
                Canvas canvas = new Canvas(result);

                canvas.drawBitmap(bitmap, 0, 0, null);

                // The bar starts at the composite's bottom edge; a 3200 px composite with a 240 px
                // bar gives a 3440 px tall result.
                canvas.drawBitmap(bitmapQR, 0, bitmap.getHeight(), null);
                canvas.save();
                canvas.restore();

                // Glide delivers this callback on the main thread, so the file write in
                // onSaveBitmap runs there too.
                onSaveBitmap(result);
            }
        };

        // 下边二维码图片
        Glide.with(v.getContext())
                .load(url)
                .into(target);
    }

    /**
     * 保存图片到SD卡
     */
    private void onSaveBitmap(Bitmap result) {
        try {
            // Every run writes to the same fixed file at the external storage root, replacing the
            // previous share image.
            String absolutePath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "course_report_share.png";
            File file = new File(absolutePath);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value of 100.
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            WzLog.d("存储完成");
            if (mOnSharePictureListener != null) {
                mOnSharePictureListener.onPictureResult(absolutePath, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while opening or writing the file, such as missing storage permission,
            // is reported as a failure with a fixed message.
            onFailure("保存图片失败");
        }
    }

    //分享图片生成失败
    void onFailure(String throwable) {
        if (mOnSharePictureListener != null) {
            mOnSharePictureListener.onPictureFailure(new Throwable(throwable));
        }
    }

    /**
     * 获取分享图片
     *
     * @param v 需要截的屏
     */
    public void getPicture(final WebView webView, View v) {
        // 获取顶部图片的bitmap
        v.setDrawingCacheEnabled(true);
        // The drawing cache must be enabled and built before getDrawingCache is read, so these two
        // calls have to come first.
        v.buildDrawingCache();
        Bitmap bitmapApp = Bitmap.createBitmap(v.getDrawingCache());

        Bitmap bitmapCapture = getWebViewBitmap(webView);
        if (bitmapCapture == null) {
            onFailure("合成图骗失败");
            return;
        }

        // 创建一个合成后的Bitmap
        Bitmap result = Bitmap.createBitmap(bitmapCapture.getWidth(),
                bitmapApp.getHeight() + bitmapCapture.getHeight(),
                Bitmap.Config.RGB_565);

        // 初始化canvas
        Canvas canvas = new Canvas(result);

        // The composite is as wide as the web capture and as tall as both images combined; a 200
        // px top image over a 3000 px page gives 3200 px, with the page drawn from y = 200.
        canvas.drawBitmap(bitmapApp, 0, 0, null);
        canvas.drawBitmap(bitmapCapture, 0, bitmapApp.getHeight(), null);
        canvas.save();
        canvas.restore();

        if (result == null) {
            onFailure("合成图骗失败");
            return;
        }
        // The web view is passed here only so Glide can take its context for the request.
        scanBitmap(webView, result);
    }


    public void setListener(OnSharePictureListener listener) {
        mOnSharePictureListener = listener;
    }

    public interface OnSharePictureListener {

        void onPictureResult(String absolutePath, Bitmap result);

        void onPictureFailure(Throwable throwable);
    }
}
