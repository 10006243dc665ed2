/*
 * A mutable bag of map settings. Each null flag means the setting was not given, while liteMode
 * defaults to false.
 */
package ru.melrivel.app2.components.services.map.model

import java.io.Serializable

class MelrivelMapOptions constructor() : Serializable {
    var liteMode: Boolean = false
    var compassEnabled: Boolean? = null
    var mapToolbarEnabled: Boolean? = null
    var zoomControlsEnabled: Boolean? = null
    var cameraPosition: MelrivelCameraPosition? = null
    var zoomEnabled: Boolean? = null
    var rotateEnabled: Boolean? = null
    var scrollEnabled: Boolean? = null
    var tiltEnabled: Boolean? = null
}
