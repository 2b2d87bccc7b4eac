/*
 * Stands in for a device WebView's capturePicture under Robolectric: the returned Picture records
 * no drawing, but takes the view's width and its content height as its size.
 */
package tech.quatabex.blackhawk.testing;

import android.graphics.Picture;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView as the host, with what a device's WebView gives for capturePicture: a
 * picture of the page's content as wide as the view and as high as the content. Robolectric
 * renders no HTML, so the content has no height.
 */
@Implements(WebView.class)
public class ShadowPageWebView extends ShadowWebView {

    @RealObject
    WebView webView;

    @Implementation
    protected Picture capturePicture() {
        Picture picture = new Picture();
        // With a zero width or content height, recording is skipped and the picture keeps a size
        // of 0 by 0; Robolectric renders no HTML, so this is the usual case.
        if (webView.getWidth() > 0 && webView.getContentHeight() > 0) {
            picture.beginRecording(webView.getWidth(), webView.getContentHeight());
            picture.endRecording();
        }
        return picture;
    }
}
