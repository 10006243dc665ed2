/*
 * Wraps a vacancy id and its map coordinates as an item for the clustering library; only the
 * position is supplied, so title, snippet and z-index are always null.
 */
package ru.melrivel.app2.components.services.google.map.cluster.vacancy

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Класс для отрисовки маркера Вакансии
 */
data class VacancyCluster(
    val vacancyId: Int,
    private val coordinates: LatLng
) : ClusterItem {

    override fun getPosition() = coordinates

    override fun getTitle(): String? = null

    override fun getSnippet() = null

    override fun getZIndex(): Float? = null
}
