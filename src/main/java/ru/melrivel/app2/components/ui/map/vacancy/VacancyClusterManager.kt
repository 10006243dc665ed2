/*
 * Gives the map's clustering manager one fixed item type, so only vacancy items can be added to
 * it.
 */
package ru.melrivel.app2.components.ui.map.vacancy

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class VacancyClusterManager(context: Context, map: GoogleMap) :
    ClusterManager<VacancyCluster>(context, map)
