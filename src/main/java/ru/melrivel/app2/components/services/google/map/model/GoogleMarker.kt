package ru.melrivel.app2.components.services.google.map.model

import com.google.android.gms.maps.model.Marker
import ru.melrivel.app2.components.services.map.model.MelrivelMarker

/**
 * Only gms-level code can reach the wrapped marker, since the field is internal.
 */
class GoogleMarker(
    /**
     * инстанс маркера, для доступа к нему только с уровня gms
     */
    internal val marker: Marker
) : MelrivelMarker
