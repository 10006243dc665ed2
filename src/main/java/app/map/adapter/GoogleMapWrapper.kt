/*
 * Adapts the wrapped map to the MapController interface, converting app-level models into Google
 * Maps options and camera updates, and converting results back into app types. Marker, circle and
 * camera inputs are copied field by field, skipping null fields, and the handles the map returns
 * are wrapped in app classes before they go back to callers. Calls guarded by try rethrow
 * RemoteException as the unchecked RuntimeRemoteException. UI settings are resolved once during
 * construction and shared for the wrapper's lifetime.
 */
package app.map.adapter

import android.os.RemoteException
import callbacks.ActionListener
import app.clustering.ClusterManager
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import geometry.CircleParams
import app.dispatch.MultiListenerAdapter
import map.CameraUpdate
import map.MapController
import mapper.toGoogleCameraUpdate
import mapper.toLatLng
import mapper.toRabotaLatLng
import app.banner.items.StickyBannerEventListener
import app.holders.IdPool
import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelAnchor
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import settings.ModuleUseCaseB
import shape.MapCircle
import app.di.holders.EnumSetFactory
import app.di.holders.ResumeRepositoryB

class GoogleMapWrapper(private val map: r6.a_2) : MapController {

    /**
     * Resolved once in init; getLocationProvider returns this same instance on every call.
     */
    private val uiSettings: ModuleUseCaseB

    init {
        // Creates the map's UI settings once and caches them on the map
        val settings = try {
            if (map.b == null) {
                map.b = xj.c_2(map.a.x())
            }
            map.b
        } catch (e: RemoteException) {
            // A failure here aborts construction, so no wrapper is ever built without its UI
            // settings.
            throw RuntimeRemoteException(e)
        }
        uiSettings = ModuleUseCaseB(settings)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        try {
            map.a.B(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnMapClickListener(listener: () -> Unit) {
        val callback = ActionListener(listener)
        val delegate = map.a
        try {
            delegate.U0(r6.s_2(callback))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun addMarker(banner: StickyBannerEventListener): EnumSetFactory {
        val options = MarkerOptions()
        (banner.adView as MarkerIcon?)?.also {
            options.icon(it.descriptor)
        }
        (banner.owner as MelrivelLatLng?)?.also {
            options.position(it.toLatLng())
        }
        (banner.binding as MelrivelAnchor?)?.also {
            options.anchor(it.anchorX, it.anchorY)
        }
        val markerHandle = map.a(options)
        return EnumSetFactory(markerHandle)
    }

    override fun setOnCameraMoveListener(listener: (() -> Unit)?) {
        // A null listener makes this a no-op: nothing is passed to the map.
        if (listener != null) {
            val runnable = CallbackRunnable(listener)
            val delegate = map.a
            try {
                delegate.O(r6.t_2(runnable))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun setMapStyle(cameraUpdate: CameraUpdate) {
        val update = toGoogleCameraUpdate(cameraUpdate)
        // When toGoogleCameraUpdate returns null, the update is dropped silently, with no map call
        // and no error.
        if (update != null) {
            try {
                map.a.W(update.a as Z5.b_2)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun addCircle(circle: CircleParams): MapCircle {
        val options = CircleOptions()
        // Only non-null fields are copied, and each missing one keeps the CircleOptions default;
        // for example, a circle given just a center and a radius gets the default stroke and fill.
        circle.center?.also {
            options.center(it.toLatLng())
        }
        circle.radius?.also {
            options.radius(it)
        }
        circle.strokeWidth?.also {
            options.strokeWidth(it)
        }
        circle.strokeColor?.also {
            options.strokeColor(it)
        }
        circle.fillColor?.also {
            options.fillColor(it)
        }
        val circleHandle = try {
            t6.c_2(map.a.K(options))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return MapCircle(circleHandle)
    }

    override fun setOnMarkerClickListener(listener: ClusterManager) {
        val adapter = MultiListenerAdapter(listener, 7)
        map.c(adapter)
    }

    override fun setCameraPosition(cameraUpdate: CameraUpdate) {
        val update = toGoogleCameraUpdate(cameraUpdate)
        // Same conversion and null skip as setMapStyle; only the method invoked on the map
        // differs.
        if (update != null) {
            try {
                map.a.v0(update.a as Z5.b_2)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun getProjection(): IdPool {
        val delegate = map.a
        val projection = try {
            // The result is wrapped in ResumeRepositoryB and then in IdPool, so callers only see
            // app types.
            ResumeRepositoryB(delegate.k(), 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return IdPool(projection)
    }

    override fun getCameraPosition2(): GoogleCameraPosition {
        val position = map.b()
        // Only the target and zoom are carried over, with the target mapped back to MelrivelLatLng
        // through toRabotaLatLng.
        return GoogleCameraPosition(position.target.toRabotaLatLng(), position.zoom)
    }

    override fun getLocationProvider(): ModuleUseCaseB {
        return uiSettings
    }
}
