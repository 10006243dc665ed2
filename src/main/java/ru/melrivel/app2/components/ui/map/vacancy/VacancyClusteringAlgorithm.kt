/*
 * Groups vacancy items by distance on screen, with no changes to the library's default behaviour.
 */
package ru.melrivel.app2.components.ui.map.vacancy

import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm

class VacancyClusteringAlgorithm :
    NonHierarchicalDistanceBasedAlgorithm<VacancyCluster>()
