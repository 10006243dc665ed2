/*
 * Creates map marker images from Android bitmaps by asking the Google Maps factory for a
 * descriptor and wrapping it.
 */
package ru.melrivel.app2.components.services.google.map

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptor
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory

internal class GoogleBitmapDescriptorFactory : MelrivelBitmapDescriptorFactory {

    /**
     * The Google factory needs a ready maps runtime, so call this only after maps initialization.
     */
    override fun fromBitmap(bitmap: Bitmap): MelrivelBitmapDescriptor {
        return GoogleBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
}
