// Stand-in for Huawei HMS Maps (served only by Huawei's repository): told when the map is ready.
package com.huawei.hms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}
