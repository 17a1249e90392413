/*
 * Runs two end-to-end paths and prints what comes out. First, a TaggedEvent is written to a Parcel
 * and read back through kind 0 of ParcelCreator. Second, a 3 by 5 PNG is decoded with a
 * HeaderDecodeListener built with pointer 7, after which FlutterJNI's last fields are expected to
 * hold that pointer and the image size.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Bundle;
import android.os.Parcel;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.HeaderDecodeListener;
import app.parcel.Attribution;
import app.parcel.ParcelCreator;
import app.parcel.TaggedEvent;

/** The README's example: a caller's round trip through a parcel, and an image header handed to the engine. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Bundle params = new Bundle();
        params.putString("screen", "home");
        Parcel parcel = Parcel.obtain();
        ParcelCreator.writeTaggedEvent(new TaggedEvent("open", new Attribution(params), "ui", 1700000000000L), parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel must be rewound or the
        // reader would start past the event.
        parcel.setDataPosition(0);
        TaggedEvent event = (TaggedEvent) new ParcelCreator(0).createFromParcel(parcel);
        System.out.println("event " + event.name + " tag " + event.tag + " at " + event.timestamp
                + " screen " + event.attribution.params.getString("screen"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG at quality 100 gives the decoder a real header to read, with width 3 and height 5.
        Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // decodeBitmap hands the decoded header, with the bitmap's 3 by 5 size, to the listener
        // before it decodes any pixels.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), new HeaderDecodeListener(7L));
        // Prints 7 and 3 x 5 when the listener has passed both the pointer and the size on.
        System.out.println("header for pointer " + FlutterJNI.lastPointer + ": " + FlutterJNI.lastWidth + " x " + FlutterJNI.lastHeight);
    }
}
