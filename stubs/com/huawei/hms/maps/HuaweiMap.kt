// Stand-in for Huawei HMS Maps (served only by Huawei's repository): a map (never handed out, see SupportMapFragment).
package com.huawei.hms.maps

class HuaweiMap internal constructor()
