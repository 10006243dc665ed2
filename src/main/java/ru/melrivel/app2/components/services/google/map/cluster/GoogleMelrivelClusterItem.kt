package ru.melrivel.app2.components.services.google.map.cluster

import ru.melrivel.app2.components.services.google.map.toMelrivelLatLng
import ru.melrivel.app2.components.services.google.map.cluster.vacancy.VacancyCluster
import ru.melrivel.app2.components.services.map.cluster.MelrivelClusterItem

/**
 * Field order must match MelrivelClusterItem's constructor: snippet, title, position, vacancy id.
 */
class GoogleMelrivelClusterItem(
    vacancyCluster: VacancyCluster
) : MelrivelClusterItem(
    vacancyCluster.snippet,
    vacancyCluster.title,
    vacancyCluster.position.toMelrivelLatLng(),
    vacancyCluster.vacancyId
)
