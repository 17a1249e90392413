// Stand-in for the Flutter engine's JNI bridge: no native engine runs here, so the header callback
// keeps what native code would be handed, the decoder pointer and the image size, for callers to see.
package io.flutter.embedding.engine;

import android.graphics.ImageDecoder;
import android.util.Size;

public class FlutterJNI {
    public static volatile long lastPointer;
    public static volatile int lastWidth;
    public static volatile int lastHeight;

    public static void a(long pointer, ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        lastPointer = pointer;
        lastWidth = size.getWidth();
        lastHeight = size.getHeight();
    }
}
