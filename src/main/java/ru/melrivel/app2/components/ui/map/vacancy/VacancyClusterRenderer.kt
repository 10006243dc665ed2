/*
 * Draws map markers for vacancies: each single vacancy gets the same pin icon, and each group of
 * vacancies gets an icon showing how many it holds. Single-item icons come from one generator
 * whose background is set once when the renderer is built. Cluster icons come from a second
 * generator that is set up again on every cluster render. Keeping two generators stops the cluster
 * setup from changing the pin icon.
 */
package ru.melrivel.app2.components.ui.map.vacancy

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import ru.melrivel.app2.R

class VacancyClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VacancyCluster>
) : DefaultClusterRenderer<VacancyCluster>(context, map, clusterManager) {

    private val mIconGenerator = IconGenerator(context)
    private val mClusterIconGenerator = IconGenerator(context)

    /**
     * Set once here, so every item marker uses the same background; changing the pin means
     * changing this drawable.
     */
    init {
        // vacancy item icon at map
        mIconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_unselect_pin))
    }

    override fun onBeforeClusterItemRendered(
        item: VacancyCluster,
        markerOptions: MarkerOptions
    ) {
        // The snippet is always null, because the item's getSnippet returns null.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
            .snippet(item.snippet)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<VacancyCluster>,
        markerOptions: MarkerOptions
    ) {
        // cluster icon at map
        mClusterIconGenerator.setBackground(null)

        // A new view is inflated for each cluster render, so one cluster's content is never reused
        // for another.
        val view =
            LayoutInflater.from(context).inflate(R.layout.cluster_view, null, false)

        mClusterIconGenerator.setContentView(view)

        // The label is the number of items, for example a cluster of 12 vacancies shows "12".
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(cluster.size.toString())))
    }
}
