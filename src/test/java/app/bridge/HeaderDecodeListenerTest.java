/*
 * Decodes a small PNG with a HeaderDecodeListener and checks that FlutterJNI recorded the
 * listener's pointer and the image's width and height.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderDecodeListenerTest {
    @Test
    public void decodingHandsPointerAndSizeToEngine() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Width and height differ, so swapping them anywhere along the path would fail the checks
        // below.
        Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        // ImageDecoder calls the listener once the header is read; the decoded bitmap itself is
        // discarded.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())),
                new HeaderDecodeListener(42L));

        // 42 is the value given to the listener, so the engine side must have received exactly
        // what was passed in.
        assertEquals(42L, FlutterJNI.lastPointer);
        assertEquals(3, FlutterJNI.lastWidth);
        assertEquals(5, FlutterJNI.lastHeight);
    }
}
