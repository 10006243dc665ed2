/*
 * Converts an Android Bitmap into a map bitmap descriptor; argument and result are both non-null.
 */
package ru.melrivel.app2.components.services.map.model;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface MelrivelBitmapDescriptorFactory {

    @NotNull
    MelrivelBitmapDescriptor fromBitmap(@NotNull Bitmap bitmap);
}
