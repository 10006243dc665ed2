/*
 * Adapts a clusterer ClusterSource of VacancyCluster to the app's Cluster<ClusterPoint> interface,
 * so app code never sees clusterer types.
 */
package map.cluster

import clusterer.ClusterSource
import app.clustering.Cluster
import app.clustering.ClusterPoint
import geo.toMelrivelLatLng
import app.map.cluster.VacancyCluster
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

internal class ClusterItemCollection(
    private val source: ClusterSource<VacancyCluster>,
) : Cluster<ClusterPoint> {

    override fun getItems(): ArrayList<MultiChooseSecondaryClickListener> {
        // Builds a fresh list on every call, wrapping each source item; changes to the returned
        // list do not reach the source.
        return ArrayList(source.items.map {
            MultiChooseSecondaryClickListener(it)
        })
    }

    override fun getPosition(): MelrivelLatLng {
        return source.position.toMelrivelLatLng()
    }

}
