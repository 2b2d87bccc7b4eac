/*
 * Replaces the GIF library's native handle with a Java one. Both constructors load the whole file
 * into memory, and parse walks the GIF block structure once to get the canvas size and one delay
 * per image. renderFrame steps through those delays, counts loops and marks the animation complete
 * when the loop count is reached. It draws pixels only once, from the image that BitmapFactory
 * decodes on the first render. The getters report the parsed size, frame count and durations and
 * the playback counters.
 */
package tech.quatabex.blackhawk.testing;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The GIF library decodes in a native library that only exists for Android devices, so under
 * Robolectric its handle is shadowed: it reads the GIF's size, frames and frame delays from the
 * file, plays the frames in time with their delays and loop count, and draws the first frame.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * The whole file, kept for the first render's decode and for getSourceLength.
     */
    private byte[] data;
    private int width;
    private int height;
    /**
     * Delay in ms of each image, in file order; its size is the frame count.
     */
    private final List<Integer> delays = new ArrayList<>();
    /**
     * 0 means loop without end; it is set only by setLoopCount, since parse doesn't read it from
     * the file.
     */
    private int loopCount;
    /**
     * Frames rendered since creation or the last reset; the frame shown is this count modulo the
     * frame count.
     */
    private int rendered;
    private int currentLoop;
    private boolean completed;
    private boolean recycled;

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            parse(out.toByteArray());
        }
    }

    @Implementation
    protected void __constructor__(byte[] bytes) {
        parse(bytes);
    }

    private int u16(int i) {
        // Little-endian 16-bit value, as GIF stores its numbers: the bytes 0x40 and 0x01 give 320.
        return (data[i] & 0xff) | (data[i + 1] & 0xff) << 8;
    }

    private int skipSubBlocks(int i) {
        // Sub-blocks are length-prefixed and end at a zero length byte, and the result is the
        // index just past that terminator: the bytes 3, a, b, c, 0 starting at i give i + 5.
        while (data[i] != 0) {
            i += (data[i] & 0xff) + 1;
        }
        return i + 1;
    }

    private void parse(byte[] bytes) {
        data = bytes;
        // The logical screen width and height follow the 6-byte signature.
        width = u16(6);
        height = u16(8);
        int i = 13;
        // Bit 7 of the packed byte flags a global colour table of 3 × 2^(n+1) bytes, n being the
        // low three bits, so n = 7 skips 768 bytes.
        if ((data[10] & 0x80) != 0) {
            i += 3 << ((data[10] & 7) + 1);
        }
        int delay = 0;
        // Walks the blocks until the trailer byte 0x3b or the end of the data.
        while (i < data.length && data[i] != 0x3b) {
            if (data[i] == 0x21) {
                if ((data[i + 1] & 0xff) == 0xf9) {
                    // A graphic control extension holds the next image's delay in hundredths of a
                    // second at offset 4; multiplying by 10 gives ms, so 5 becomes 50.
                    delay = u16(i + 4) * 10;
                }
                i = skipSubBlocks(i + 2);
            } else {
                // Any other block is taken as an image descriptor and given the pending delay,
                // which then resets to 0, so a delay applies only to the image after it.
                delays.add(delay);
                delay = 0;
                // The descriptor is 10 bytes with its packed flags last; when bit 7 is set, a
                // local colour table sized like the global one follows.
                int flags = data[i + 9];
                i += 10;
                if ((flags & 0x80) != 0) {
                    i += 3 << ((flags & 7) + 1);
                }
                // Steps over the LZW minimum code size byte and then the image's data sub-blocks.
                i = skipSubBlocks(i + 1);
            }
        }
    }

    @Implementation
    protected synchronized long renderFrame(Bitmap buffer) {
        // -1 tells the caller that no more frames will come.
        if (completed || recycled) {
            return -1;
        }
        int frame = rendered % delays.size();
        // Only the first render draws, so later frames leave the buffer as it is and the first
        // image stays on screen.
        if (rendered == 0) {
            Bitmap first = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (first != null) {
                new Canvas(buffer).drawBitmap(first, 0, 0, null);
            }
        }
        rendered++;
        // Finishing the last frame ends a loop: with loopCount 2 and 3 frames, the sixth render
        // completes the animation and the seventh returns -1.
        if (frame == delays.size() - 1) {
            currentLoop++;
            completed = loopCount != 0 && currentLoop >= loopCount;
        }
        // The returned delay is how long this frame stays up before the next render.
        return delays.get(frame);
    }

    @Implementation
    protected synchronized int getCurrentFrameIndex() {
        // The frame rendered last, or 0 before any render.
        return Math.max(0, rendered - 1) % delays.size();
    }

    @Implementation
    protected synchronized int getCurrentLoop() {
        return currentLoop;
    }

    @Implementation
    protected synchronized boolean isAnimationCompleted() {
        return completed;
    }

    @Implementation
    protected synchronized boolean reset() {
        // Restarts playback without parsing again; recycled stays as it was.
        rendered = 0;
        currentLoop = 0;
        completed = false;
        return true;
    }

    @Implementation
    protected synchronized void recycle() {
        recycled = true;
    }

    @Implementation
    protected synchronized boolean isRecycled() {
        return recycled;
    }

    @Implementation
    protected synchronized int getLoopCount() {
        return loopCount;
    }

    @Implementation
    protected void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Implementation
    protected synchronized int getWidth() {
        return width;
    }

    @Implementation
    protected synchronized int getHeight() {
        return height;
    }

    @Implementation
    protected synchronized int getNumberOfFrames() {
        return delays.size();
    }

    @Implementation
    protected synchronized int getFrameDuration(int index) {
        return delays.get(index);
    }

    @Implementation
    protected synchronized int getDuration() {
        int sum = 0;
        for (int delay : delays) {
            sum += delay;
        }
        return sum;
    }

    @Implementation
    protected synchronized long getSourceLength() {
        return data.length;
    }

    @Implementation
    protected synchronized long getAllocationByteCount() {
        // A 4-bytes-per-pixel buffer for the canvas, computed in long so that large sizes don't
        // overflow int.
        return (long) width * height * 4;
    }
}
