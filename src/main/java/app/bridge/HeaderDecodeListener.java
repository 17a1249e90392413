/*
 * Receives the ImageDecoder header-decoded callback and passes the decoder, image info and source,
 * together with the native pointer fixed at construction, straight to a static FlutterJNI call.
 */
package app.bridge;

import android.graphics.ImageDecoder;

import io.flutter.embedding.engine.FlutterJNI;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
  public final long nativePtr;

  public HeaderDecodeListener(long nativePtr) {
    this.nativePtr = nativePtr;
  }

  @Override
  public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
    FlutterJNI.a(this.nativePtr, imageDecoder, imageInfo, source);
  }
}
