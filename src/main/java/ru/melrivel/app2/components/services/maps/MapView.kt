/*
 * Hosts a map view, made by an injected MapViewFactory, under a clickable overlay view of the same
 * size that takes the taps and touches meant for the map. Layout attributes are read at
 * construction, but the views are only built by initialize, which acts once; reading melrivelMap
 * before that calls it with default options. whenMapReady hands out the cached map or asks the
 * delegate for it and caches the first one delivered. The overlay is opaque while no map is cached
 * and fades out once one is; pause and resume reach the delegate only after initialization.
 */
package ru.melrivel.app2.components.services.maps

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.map2.MapGestureListener
import app.map2.MapTouchListener
import ru.melrivel.app2.components.services.map.OnMelrivelMapReadyCallback
import ru.melrivel.app2.components.services.map.MelrivelMap as MapInstance
import ru.melrivel.app2.components.services.map.MapViewFactory
import ru.melrivel.app2.components.services.map.MelrivelMap as GoogleMapWrapper
import ru.melrivel.app2.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

@Suppress("unused")
class MapView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, defaultFlag, defaultFlag), KoinComponent {

    private val mapViewProvider: MapViewFactory by inject()

    /**
     * Built on first read with the mapOptions current at that moment, so initialize must set
     * mapOptions before touching it.
     */
    private val mapViewDelegate by lazy { mapViewProvider.createMapViewInstance(mapOptions) }

    private val mapOverlay by lazy {
        View(this.context).apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    /**
     * Set once by initialize and never reset, so every later call of initialize is ignored.
     */
    private var mapInitialized: Boolean = false

    /**
     * Reading this before initialize has run builds the views with default options as a side
     * effect.
     */
    private val melrivelMap: MapInstance?
        get() {
            if (!mapInitialized) {
                // fallback to default init options
                initialize(MelrivelMapOptions())
            }

            return map
        }

    private var map: GoogleMapWrapper? = null
    private var mapOptions: MelrivelMapOptions = MelrivelMapOptions()

    private var overlayVisible = false

    private val gestureListener = MapGestureListener(this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MapView, defaultFlag, defaultFlag)
            .apply {

                // Indices 0 and 1 are positions in the R.styleable.MapView array; without the
                // attributes, lite mode stays off and the colour is 0, a fully transparent
                // overlay.
                mapOptions.liteMode = this.getBoolean(0, false)

                val overlayColor = this.getColor(1, 0)
                mapOverlay.setBackgroundColor(overlayColor)
            }
            .recycle()
    }

    internal var mapClickListener: (() -> Unit)? = null

    @Suppress("unused")
    fun setOnMapClickListener(onMapClickListener: (() -> Unit)?) {
        mapClickListener = onMapClickListener
    }

    fun initialize(options: MelrivelMapOptions) {
        if (!mapInitialized) {
            // Set before any view work, so the melrivelMap getter called from
            // updateOverlayVisibility below does not re-enter initialize().
            mapInitialized = true
            // Must be assigned before mapViewDelegate is first read, because the lazy delegate
            // captures mapOptions when it is created. Lite mode declared in the layout is kept.
            if (mapOptions.liteMode) options.liteMode = true
            mapOptions = options

            val mapView = mapViewDelegate.mapView
            // The overlay added next sits above it and gets the taps instead.
            mapView.isClickable = false
            addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            mapOverlay.apply {
                setOnClickListener { mapClickListener?.invoke() }

                val gestureDetectorCompat = GestureDetector(this.context, gestureListener)
                val userTouchListener = MapTouchListener(gestureDetectorCompat, this)

                setOnTouchListener(userTouchListener)
            }
            // Added after the map view, so it is drawn on top and receives touches first; map is
            // still null here, so the call below shows it fully opaque.
            addView(mapOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            updateOverlayVisibility()

            if (mapInitialized) mapViewDelegate.onCreate(null)
        }
    }

    fun pause() {
        // Before initialize the delegate is not touched, so calling pause or resume early does
        // nothing.
        if (mapInitialized) mapViewDelegate.onPause()
    }

    fun resume() {
        if (mapInitialized) mapViewDelegate.onResume()
    }

    fun whenMapReady(l: (map: MapInstance) -> Unit) {
        val melrivelMap = melrivelMap

        if (melrivelMap != null) {
            l(melrivelMap)
        } else {
            mapViewDelegate.getMapAsync(object : OnMelrivelMapReadyCallback {
                override fun onMapReady(map: GoogleMapWrapper) {
                    // Another pending callback may already have cached a map; then that one is
                    // used and this one is dropped.
                    val readyMap = this@MapView.melrivelMap
                    if (readyMap != null) {
                        l(readyMap)
                    } else {
                        this@MapView.map = map
                        l(map)
                        updateOverlayVisibility()
                    }
                }
            })
        }
    }

    /**
     * Only two transitions act: hidden with no map shows at once, shown with a map fades out after
     * 100 ms over 200 ms. Alpha 0 leaves the overlay in place, so it keeps taking clicks.
     */
    fun updateOverlayVisibility() {
        val isMapReady = melrivelMap != null

        when {
            !overlayVisible && !isMapReady -> {
                // Show overlay immediately
                overlayVisible = true
                mapOverlay.alpha = 1f
            }
            overlayVisible && isMapReady -> {
                // Hide overlay with animation
                overlayVisible = false
                ViewCompat.animate(mapOverlay)
                    .alpha(0f)
                    .setStartDelay(100)
                    .setDuration(200)
                    .start()
            }
        }
    }

    private companion object {
        /**
         * To provide a default flag value [defStyleAttr] and [defStyleRes] must be set to 0
         */
        const val defaultFlag = 0
    }
}
