/*
 * Clustering algorithm that doubles as the app's ClusterItemStore: incoming ClusterPoint values
 * become VacancyCluster items that replace the stored set under the inherited write lock.
 */
package map.cluster

import app.filter.base.FilterLoggerBase
import app.clustering.ClusterItemStore
import app.clustering.ClusterPoint
import geo.toLatLng
import app.map.cluster.VacancyCluster

internal class ItemClusterAlgorithm :
    FilterLoggerBase<VacancyCluster>(),
    ClusterItemStore<ClusterPoint> {

    override fun flush() {
        threshold = 100
    }

    override fun clear() {
        lockWrite()
        // Also synchronizes on cache so items and cache are emptied together.
        synchronized(cache) {
            items.clear()
            cache.clear()
        }
        unlockWrite()
    }

    override fun addItems(items: List<ClusterPoint>) {
        lockWrite()
        // Conversion runs while the write lock is held, so readers never see a half-replaced set.
        val clusterItems = items.map {
            VacancyCluster(it.count, it.position.toLatLng())
        }
        replaceItems(clusterItems)
        unlockWrite()
    }
}
