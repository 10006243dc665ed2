/*
 * Supplies the algorithm that GoogleClusterManager attaches. It is a view-based, non-hierarchical
 * algorithm sized to the full screen in pixels, which groups the items around the visible area.
 * App items are stored as VacancyCluster entries built from their vacancy id and position.
 */
package ru.melrivel.app2.components.services.google.map.cluster

import android.content.Context

import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm

import ru.melrivel.app2.components.services.google.map.toGoogleLatLng
import ru.melrivel.app2.components.services.google.map.cluster.vacancy.VacancyCluster
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusteringAlgorithm

class GoogleClusteringAlgorithm(
    context: Context
) : NonHierarchicalViewBasedAlgorithm<VacancyCluster>(
    context.resources.displayMetrics.widthPixels,
    context.resources.displayMetrics.heightPixels
),
    MelrivelClusteringAlgorithm<MelrivelClusterItem> {
    override fun setup() {
        // Items within 100 of each other are merged, a distance the library measures in
        // density-independent pixels.
        maxDistanceBetweenClusteredItems = 100
    }

    override fun addAll(items: List<MelrivelClusterItem>) {
        // The algorithm's lock is held around the change so that clustering does not read a
        // half-updated item set.
        lock()
        addItems(
            items.map {
                VacancyCluster(it.vacancyId, it.position.toGoogleLatLng())
            }
        )
        unlock()
    }

    override fun clear() {
        lock()
        clearItems()
        unlock()
    }

    companion object
}
