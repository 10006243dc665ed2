package ru.melrivel.app2.components.services.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.services.map.MelrivelCameraUpdate
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.components.services.map.OnMelrivelMarkerClickListener
import ru.melrivel.app2.components.services.map.model.MelrivelAnchor
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptor
import ru.melrivel.app2.components.services.map.model.MelrivelBitmapDescriptorFactory
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.components.services.map.model.MelrivelMarker
import ru.melrivel.app2.components.services.map.model.MelrivelMarkerOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

/**
 * The ready map of a [MapView] as a list item draws on it (CompanyContactsItem): [peachMap] adds the markers and
 * keeps them, [onSelectionChange] reports what is selected (no marker, or a tapped one of [peachMap]) and
 * [centeredCameraUpdate] makes a [CameraUpdate] the camera move of this view's map. Written over the build's
 * [MelrivelMap].
 */
class MapController(private val view: View, map: MelrivelMap) {

    val peachMap = PeachMap(view.context, map)

    /** [listener] gets the tapped marker as a [MarkerSelection], and [empty] again on a tap beside the markers. */
    fun onSelectionChange(empty: EmptySelection, listener: (MapSelection) -> Unit) {
        peachMap.map.setOnMarkerClickListener(object : OnMelrivelMarkerClickListener {
            override fun onMelrivelMarkerClick(melrivelMarker: MelrivelMarker): Boolean {
                val id = peachMap.itemsManager.markers.entries.firstOrNull { it.value == melrivelMarker }?.key ?: return false
                listener(MarkerSelection(id))
                return true
            }
        })
        peachMap.map.setOnMapClickListener { listener(empty) }
    }

    /** The move to [update], run when invoked: bounds are centred and fitted to the view less their padding. */
    fun centeredCameraUpdate(update: CameraUpdate): () -> Unit = {
        peachMap.map.moveCamera(
            when (update) {
                is CameraUpdate.Instant -> MelrivelCameraUpdate(update.position, update.zoom)
                is CameraUpdate.ZoomBounds -> update.fit(view.width, view.height, view.resources.displayMetrics.density)
            }
        )
    }
}

/** The map with the context it draws in and the markers added to it ([itemsManager], by the order they came). */
class PeachMap(val context: Context, val map: MelrivelMap) : KoinComponent {

    private val bitmaps: MelrivelBitmapDescriptorFactory by inject()

    val itemsManager = MapItemsManager()

    fun zoomBy(amount: Float) = map.moveCamera(MelrivelCameraUpdate(null, map.cameraPosition.zoom + amount))

    fun addMarker(options: MarkerOptions): MelrivelMarker {
        val marker = map.addMarker(
            MelrivelMarkerOptions().position(options.position).icon(options.icon)
                .anchor(MelrivelAnchor(options.anchor.x, options.anchor.y))
        )
        itemsManager.markers[itemsManager.markers.size] = marker
        return marker
    }

    /** The drawable drawn at its own size, as a marker icon; null when there is no such drawable. */
    fun toBitmapDescriptor(@DrawableRes drawable: Int): MelrivelBitmapDescriptor? {
        val image = ContextCompat.getDrawable(context, drawable) ?: return null
        val bitmap = Bitmap.createBitmap(image.intrinsicWidth.coerceAtLeast(1), image.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        image.setBounds(0, 0, bitmap.width, bitmap.height)
        image.draw(Canvas(bitmap))
        return bitmaps.fromBitmap(bitmap)
    }
}

/** The markers of a [PeachMap] by their ids. */
class MapItemsManager {
    val markers: MutableMap<Int, MelrivelMarker> = linkedMapOf()
}

/** A marker to add: where, its icon, and the point of the icon (fractions of its size) that sits on [position]. */
data class MarkerOptions(val position: MelrivelLatLng, val icon: MelrivelBitmapDescriptor?, val anchor: PointF)

/** What is selected on the map. */
sealed interface MapSelection

/** No marker is selected. */
interface EmptySelection : MapSelection

/** Nothing selected on a map that shows [marker] ([showMarker]: whether it stays shown then). */
class MapEmptySelection(val marker: MelrivelMarker, val showMarker: Boolean) : EmptySelection

/** The marker of [itemId] (its id in the map's items manager) is selected. */
class MarkerSelection(val itemId: Any?) : MapSelection

object MapStyle {
    /** The zoom of one place in detail (a company's address: GetCompanyUseCase's zoom when none is given). */
    const val DETAILED_ZOOM = 16f
}

/** A point that a bounds update keeps in view. */
class PointZoomBoundsItem(val point: MelrivelLatLng)

/** A move of the camera: to a position at a zoom, or to the bounds of some points with a padding (px). */
sealed class CameraUpdate {

    class Instant(val position: MelrivelLatLng, val zoom: Float) : CameraUpdate()

    class ZoomBounds(val items: List<PointZoomBoundsItem>, val padding: Int) : CameraUpdate() {

        /** The centre of the bounds, at the zoom (256 dp tiles, Mercator) that fits them into a [width]×[height] px view; one point or an unmeasured view keeps the zoom. */
        fun fit(width: Int, height: Int, density: Float): MelrivelCameraUpdate {
            val lats = items.map { it.point.latitude }
            val lngs = items.map { it.point.longitude }
            val centre = MelrivelLatLng((lats.min() + lats.max()) / 2, (lngs.min() + lngs.max()) / 2)
            fun mercator(lat: Double) = ln(tan(PI / 4 + Math.toRadians(lat) / 2))
            val lngSpan = lngs.max() - lngs.min()
            val ySpan = mercator(lats.max()) - mercator(lats.min())
            val w = (width - 2 * padding) / density
            val h = (height - 2 * padding) / density
            if (w <= 0 || h <= 0 || (lngSpan <= 0 && ySpan <= 0)) return MelrivelCameraUpdate(centre, null)
            val zoom = min(
                if (lngSpan > 0) log2(w * 360 / (256 * lngSpan)) else Double.MAX_VALUE,
                if (ySpan > 0) log2(h * 2 * PI / (256 * ySpan)) else Double.MAX_VALUE
            )
            return MelrivelCameraUpdate(centre, zoom.toFloat())
        }
    }

    companion object {
        fun buildInstantCameraUpdate(position: MelrivelLatLng, zoom: Float): CameraUpdate = Instant(position, zoom)

        fun buildZoomBounds(items: List<PointZoomBoundsItem>, padding: Int): CameraUpdate = ZoomBounds(items, padding)
    }
}
