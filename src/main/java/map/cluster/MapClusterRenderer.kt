/*
 * Bridges the app's ClusterManager interface to a Google Maps ClusterManagerImpl of
 * VacancyCluster. initialize must run first: it builds the manager, attaches a
 * VacancyClusterRenderer and installs the given store as the algorithm. Every other method reads
 * the lateinit field, so calling one earlier throws. Filters wrap clusterer items and clusters in
 * the app's adapter types before calling the caller's lambda.
 */
package map.cluster

import map.GoogleMapWrapper
import android.content.Context
import clusterer.ClusterManagerImpl
import app.clustering.Cluster
import app.clustering.ClusterItemStore
import app.clustering.ClusterManager
import app.clustering.ClusterPoint
import app.di.holders.EnumSetFactory
import map.MapWrapper
import mapmodel.MapItem
import app.map.cluster.VacancyCluster
import app.map.cluster.VacancyClusterRenderer

internal class MapClusterRenderer : ClusterManager<ClusterPoint> {

    private lateinit var clusterManager: ClusterManagerImpl<VacancyCluster>

    override fun release() {
        clusterManager.release()
    }

    override fun initialize(
        context: Context,
        map: MapWrapper,
        algorithm: ClusterItemStore<ClusterPoint>,
    ) {
        // Repeat calls keep the first manager and ignore the new context, map and store.
        if (::clusterManager.isInitialized) return

        // Works only with GoogleMapWrapper here and ItemClusterAlgorithm below; other
        // implementations fail the casts with ClassCastException.
        val googleMap = (map as GoogleMapWrapper).map

        val clusterManager = ClusterManagerImpl<VacancyCluster>(context, googleMap)
        val clusterRenderer = VacancyClusterRenderer(context, googleMap, clusterManager)
        clusterRenderer.minClusterSize = 2

        clusterManager.setRenderer(clusterRenderer)
        clusterManager.setAlgorithm(algorithm as ItemClusterAlgorithm)

        // Assigned only after setup, so the guard above never sees a half-configured manager.
        this.clusterManager = clusterManager
    }

    override fun handleClick(clickEvent: EnumSetFactory): Boolean {
        // A null type returns false; a non-null type that is not a MapItem throws
        // ClassCastException.
        val item = clickEvent.type as MapItem?

        return when {
            item != null -> clusterManager.clickHandler.onClick(item)
            else -> false
        }
    }

    override fun setItemFilter(listener: (ClusterPoint) -> Boolean) {
        // Each clusterer item is wrapped so the caller's predicate receives a ClusterPoint.
        clusterManager.setItemFilter { listener(MultiChooseSecondaryClickListener(it)) }
    }

    override fun setClusterFilter(listener: (Cluster<ClusterPoint>) -> Boolean) {
        clusterManager.setClusterFilter { listener(ClusterItemCollection(it)) }
    }

    override fun refresh() {
        clusterManager.refresh()
    }

}
