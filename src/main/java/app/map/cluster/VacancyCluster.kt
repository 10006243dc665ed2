package app.map.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Cluster item for one vacancy; title and snippet are always null, so markers carry only an icon
 * and no info window text.
 */
data class VacancyCluster(
    val vacancyId: Int,
    private val coordinates: LatLng,
) : ClusterItem {

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getPosition(): LatLng {
        return coordinates
    }

    // android-maps-utils 3.x asks every item for a z-index; null keeps the default order.
    override fun getZIndex(): Float? {
        return null
    }
}
