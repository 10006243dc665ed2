/*
 * Draws vacancy markers on a Google map for the clustering library: single items get a bitmap made
 * from a pin drawable, and clusters get an icon inflated from a layout with the item count as
 * text. The onBefore hooks set icons on MarkerOptions before a marker is created, while the
 * Updated hooks set the same icons on existing markers, so the two paths must stay in step. Both
 * icon generators live as long as the renderer and are reused for every marker.
 */
package ru.melrivel.app2.components.services.google.map.cluster.vacancy

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import ru.melrivel.app2.components.services.google.map.R

class VacancyClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VacancyCluster>
) : DefaultClusterRenderer<VacancyCluster>(context, map, clusterManager) {

    /**
     * Built once with the pin background; makeIcon() with no text yields the same pin for every
     * single item.
     */
    private val singleItemIconGenerator: IconGenerator = IconGenerator(context).apply {
        setBackground(ContextCompat.getDrawable(context, R.drawable.ic_unselect_pin))
    }

    private val clusterIconGenerator = IconGenerator(context)

    /**
     * Возвращает кастомный маркер для кластера вакансий
     */
    private fun makeClusterIcon(count: String): BitmapDescriptor {
        // Clears the generator's default background so only the inflated layout is drawn; a fresh
        // layout is inflated on each call, and makeIcon(count) passes the count text, for example
        // "12" for a cluster of 12 items.
        clusterIconGenerator.setBackground(null)
        val layout =
            LayoutInflater.from(context).inflate(R.layout.cluster_view, null, false)
        clusterIconGenerator.setContentView(layout)
        return BitmapDescriptorFactory.fromBitmap(
            clusterIconGenerator.makeIcon(count)
        )
    }

    /**
     * Отрисовка маркеров для обычных точек
     */
    override fun onBeforeClusterItemRendered(item: VacancyCluster, markerOptions: MarkerOptions) {
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                singleItemIconGenerator.makeIcon()
            )
        )
            .snippet(item.snippet)
    }

    /**
     * Отрисовка маркеров для кластера точек
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<VacancyCluster>,
        markerOptions: MarkerOptions
    ) {
        val countText = "${cluster.size}"
        markerOptions.icon(makeClusterIcon(countText))
    }

    override fun onClusterItemUpdated(item: VacancyCluster, marker: Marker) {
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                singleItemIconGenerator.makeIcon()
            )
        )
        marker.setSnippet(item.snippet)
    }

    override fun onClusterUpdated(cluster: Cluster<VacancyCluster>, marker: Marker) {
        val countText = cluster.size.toString()
        marker.setIcon(makeClusterIcon(countText))
    }
}
