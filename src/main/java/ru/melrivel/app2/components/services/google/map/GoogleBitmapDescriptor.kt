/*
 * Wraps a Google Maps BitmapDescriptor so it can travel through the app's map-neutral image type.
 */
package ru.melrivel.app2.components.services.google.map

import com.google.android.gms.maps.model.BitmapDescriptor
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptor

internal class GoogleBitmapDescriptor(internal val descriptor: BitmapDescriptor) : MelrivelBitmapDescriptor
