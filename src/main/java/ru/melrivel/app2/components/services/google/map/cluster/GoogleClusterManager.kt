/*
 * Bridges the app's clustering interface to the Maps utility ClusterManager. init builds one
 * ClusterManager over the Google map, with a VacancyClusterRenderer and the supplied algorithm.
 * Later calls forward camera-idle, recluster and marker-click events to that manager. Click
 * listeners receive library clusters and items wrapped as GoogleMelrivelCluster and
 * GoogleMelrivelClusterItem, so callers see only app types.
 */
package ru.melrivel.app2.components.services.google.map.cluster

import android.content.Context

import com.google.maps.android.clustering.ClusterManager

import ru.melrivel.app2.components.services.google.map.GoogleMelrivelMap
import ru.melrivel.app2.components.services.google.map.cluster.vacancy.VacancyCluster
import ru.melrivel.app2.components.services.google.map.cluster.vacancy.VacancyClusterRenderer
import ru.melrivel.app2.components.services.google.map.model.GoogleMarker
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.components.services.map.cluster.MelrivelCluster
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterManager
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusteringAlgorithm
import ru.melrivel.app2.components.services.map.model.MelrivelMarker

/**
 * Adapts the library ClusterManager to MelrivelClusterManager; every method except init needs init
 * to have run, or lateinit throws.
 */
class GoogleClusterManager : MelrivelClusterManager<MelrivelClusterItem> {
    private lateinit var clusterManager: ClusterManager<VacancyCluster>

    override fun init(
        context: Context,
        map: MelrivelMap,
        algorithm: MelrivelClusteringAlgorithm<MelrivelClusterItem>
    ) {
        // A second init is ignored, so the first context, map and algorithm stay in use even if
        // different ones are passed.
        if (::clusterManager.isInitialized) return
        // Only a GoogleMelrivelMap is accepted; other MelrivelMap types throw ClassCastException.
        val googleMap = (map as GoogleMelrivelMap).googleMap

        clusterManager = ClusterManager<VacancyCluster>(context, googleMap).also {
            // The renderer needs the manager itself, so it is built inside also, given
            // MIN_CLUSTER_SIZE as its minimum cluster size, and only then attached.
            with(VacancyClusterRenderer(context, googleMap, it)) {
                minClusterSize = MIN_CLUSTER_SIZE
                it.renderer = this
            }

            // The algorithm must be a GoogleClusteringAlgorithm, or this cast throws
            // ClassCastException.
            it.algorithm = algorithm as GoogleClusteringAlgorithm
        }
    }

    override fun setOnClusterClickListener(listener: (MelrivelCluster<MelrivelClusterItem>) -> Boolean) {
        // The listener's Boolean goes back to the library, where true marks the click as consumed.
        clusterManager.setOnClusterClickListener(ClusterManager.OnClusterClickListener {
            listener(GoogleMelrivelCluster(it))
        })
    }

    override fun onCameraIdle() {
        // Call this when the camera stops, so the manager can recompute clusters for the new view.
        clusterManager.onCameraIdle()
    }

    override fun cluster() {
        clusterManager.cluster()
    }

    override fun onMelrivelMarkerClick(marker: MelrivelMarker): Boolean {
        // The marker must be a GoogleMarker. The result tells whether the manager consumed the
        // click, so the caller can handle markers that the manager does not own.
        return clusterManager.onMarkerClick((marker as GoogleMarker).marker)
    }

    override fun setOnClusterItemClickListener(listener: (MelrivelClusterItem) -> Boolean) {
        clusterManager.setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener {
            listener(GoogleMelrivelClusterItem(it))
        })
    }

    companion object {
        const val MIN_CLUSTER_SIZE = 2
    }
}
