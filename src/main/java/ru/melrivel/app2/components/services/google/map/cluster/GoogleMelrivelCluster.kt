/*
 * Wraps a library cluster of VacancyCluster items as the app's cluster type for click listeners.
 * Each getItems call builds new GoogleMelrivelClusterItem objects, and the position is the library
 * cluster's center converted back to MelrivelLatLng.
 */
package ru.melrivel.app2.components.services.google.map.cluster

import com.google.maps.android.clustering.Cluster

import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.google.map.cluster.vacancy.VacancyCluster
import ru.melrivel.app2.components.services.map.cluster.MelrivelCluster
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

class GoogleMelrivelCluster(
    val cluster: Cluster<VacancyCluster>
) : MelrivelCluster<MelrivelClusterItem> {
    override fun getItems(): List<MelrivelClusterItem> =
        cluster.items.map {
            GoogleMelrivelClusterItem(it)
        }
    override fun getPosition(): MelrivelLatLng =
        cluster.position.toMelrivelLatLng()
}
