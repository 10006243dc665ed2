// Stand-in for Huawei HMS Maps (served only by Huawei's repository): a fragment that shows an empty area; without HMS the map never becomes ready.
package com.huawei.hms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** No map service: the callback is never called. */
    fun getMapAsync(callback: OnMapReadyCallback) = Unit
}
