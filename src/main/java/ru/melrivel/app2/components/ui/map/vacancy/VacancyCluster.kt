/*
 * Marks one vacancy on the map as a cluster item, carrying its id and position but no title,
 * snippet or z-index.
 */
package ru.melrivel.app2.components.ui.map.vacancy

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class VacancyCluster(
    val vacancyId: Int,
    private val coordinates: LatLng
) : ClusterItem {

    override fun getPosition() = coordinates

    override fun getTitle(): String? = null

    override fun getSnippet(): Nothing? = null

    override fun getZIndex(): Float? = null
}
