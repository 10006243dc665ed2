/*
 * Converts the app's map model types into Google Maps SDK camera updates and option builders, and
 * converts SDK LatLng back to the app type. Each builder converter copies only the non-null source
 * fields onto a fresh SDK object, so unset fields keep the SDK defaults. The LatLng converter is
 * shared by all the others.
 */
package ru.melrivel.app2.components.services.google.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.model.MelrivelCircleOptions
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMarkerOptions

/**
 * Picks the update from which of the two values are set. Both give move-and-zoom, position alone
 * keeps the current zoom, and zoom alone keeps the current center. Neither gives null, which
 * callers must handle.
 */
fun MelrivelCameraUpdate.toGoogleCameraUpdate(): CameraUpdate? {
    val (latlng, zoom) = latLng to zoom
    return when {
        latlng != null && zoom != null -> {
            CameraUpdateFactory.newLatLngZoom(
                latlng.toGoogleLatLng(),
                zoom
            )
        }

        latlng != null -> {
            CameraUpdateFactory.newLatLng(latlng.toGoogleLatLng())
        }

        zoom != null -> {
            CameraUpdateFactory.zoomTo(zoom)
        }

        else -> null
    }
}

fun MelrivelMarkerOptions.toGoogleMarkerOptions(): MarkerOptions {
    return MarkerOptions().apply {
        bitmapDescriptor?.let {
            // The descriptor is cast to GoogleBitmapDescriptor, so a descriptor of any other type
            // throws ClassCastException.
            icon((it as GoogleBitmapDescriptor).descriptor)
        }
        // MarkerOptions has its own position, so the source one is named explicitly
        this@toGoogleMarkerOptions.position?.let {
            position(it.toGoogleLatLng())
        }
        anchor?.let {
            // Anchor values are fractions of the icon size, where 0.5, 1.0 puts the bottom center
            // of the icon on the position.
            anchor(it.anchorX, it.anchorY)
        }
    }
}

fun MelrivelLatLng.toGoogleLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun MelrivelCircleOptions.toGoogleCircleOptions(): CircleOptions {
    return CircleOptions().apply {
        centerPoint?.let {
            center(it.toGoogleLatLng())
        }
        // CircleOptions has properties of the same names, so the source ones are named explicitly
        this@toGoogleCircleOptions.radius?.let {
            radius(it.toDouble())
        }
        this@toGoogleCircleOptions.strokeWidth?.let {
            strokeWidth(it.toFloat())
        }
        this@toGoogleCircleOptions.strokeColor?.let {
            // Colors are passed as the ARGB ints that CircleOptions expects.
            strokeColor(it.toInt())
        }
        this@toGoogleCircleOptions.fillColor?.let {
            fillColor(it.toInt())
        }
    }
}

/**
 * This is the reverse of toGoogleLatLng, and the cluster wrappers use it to hand SDK positions
 * back as app types.
 */
fun LatLng.toMelrivelLatLng(): MelrivelLatLng {
    return MelrivelLatLng(latitude, longitude)
}
