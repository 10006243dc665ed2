/*
 * Compresses the image at a URI on the IO dispatcher, as a suspending call that takes a
 * Continuation.
 */
package ru.melrivel.app2.components.imagecompressor;

import coroutines.Continuation;
import dispatchers.CoroutineDispatchers;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.b_2;

public final class ImageCompressorKt {
   public static Object compressImage(Uri uri, Context context, Continuation continuation) {
      // The four numeric arguments are fixed settings given to the compression task, and callers
      // cannot change them.
      return b_2.f(CoroutineDispatchers.io, new ImageCompressorKt$compressImage$2(context, uri, 85, 800, 2097152L, 50, null), continuation);
   }
}
