/*
 * Draws vacancy markers for the clustering library. A single vacancy gets a fixed pin icon, and a
 * group gets a counter icon showing its size. The base renderer calls the before-rendered hooks
 * when it creates a marker and the updated hooks when it reuses one, so each pair sets the same
 * icon and new and reused markers look alike.
 */
package app.map.cluster

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class VacancyClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VacancyCluster>,
) : DefaultClusterRenderer<VacancyCluster>(context, map, clusterManager) {

    /**
     * One generator is shared by all single pins, and makeIcon is called without text, so every
     * item gets the same bitmap.
     */
    private val iconGenerator = IconGenerator(context).apply {
        setBackground(ContextCompat.getDrawable(context, R.drawable.cluster_map_pin))
    }

    private val clusterIconGenerator = IconGenerator(context)

    override fun onBeforeClusterItemRendered(item: VacancyCluster, markerOptions: MarkerOptions) {
        markerOptions
            .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            .title(null)
    }

    override fun onClusterItemUpdated(item: VacancyCluster, marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
        marker.setTitle(null)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<VacancyCluster>, markerOptions: MarkerOptions) {
        val vacancies = cluster.size.toString()

        // Clears any background so that only the inflated counter layout forms the icon.
        clusterIconGenerator.setBackground(null)

        // A fresh counter layout is inflated for each cluster and set as content, and makeIcon
        // then receives the size as text, for example "5" for five vacancies.
        val parent = LayoutInflater.from(context).inflate(R.layout.layout_cluster_counter, null, false)
        clusterIconGenerator.setContentView(parent)

        markerOptions
            .icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(vacancies)))
    }

    override fun onClusterUpdated(cluster: Cluster<VacancyCluster>, marker: Marker) {
        val vacancies = cluster.size.toString()

        clusterIconGenerator.setBackground(null)

        val parent = LayoutInflater.from(context).inflate(R.layout.layout_cluster_counter, null, false)
        clusterIconGenerator.setContentView(parent)

        marker.setIcon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(vacancies)))
    }
}
