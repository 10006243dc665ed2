package ru.melrivel.app2.components.services.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import ru.melrivel.app2.components.services.map.MapFragmentFactory as MapControllerFactory
import ru.melrivel.app2.components.services.map.MelrivelMap
import org.koin.android.ext.android.inject
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

class SupportMapFragment : Fragment(R.layout.support_map_fragment) {

    private val mapProvider: MapControllerFactory by inject()

    private val mapFragmentWrapper by lazy {
        // Arguments with no "map options" entry fall back to DEFAULT_OPTIONS, which onInflate may
        // have set by then.
        val mapOptions = arguments?.getSerializable("map options") as MelrivelMapOptions?
        mapProvider.createMapFragmentInstance(mapOptions ?: DEFAULT_OPTIONS)
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val isLite = attrs.getAttributeBooleanValue(
            "http://schemas.android.com/apk/res-auto",
            "liteMode",
            false
        )
        // DEFAULT_OPTIONS lives in the companion, so this liteMode value is shared by every
        // instance of this fragment that gets no arguments.
        DEFAULT_OPTIONS.liteMode = isLite
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val defaultTag = "SupportMapFragment"

        // After recreation the child fragment manager restores the inner map fragment, so a lookup
        // by tag avoids adding a second one.
        if (childFragmentManager.findFragmentByTag(defaultTag) == null) {
            val mapFragment = mapFragmentWrapper.getMapFragment()
            childFragmentManager.beginTransaction().also {
                it.add(R.id.container, mapFragment, defaultTag)
                it.commit()
            }
        }
    }

    /** Runs the action on the map once the inner map fragment has it ready. */
    fun getMapAsync(action: MelrivelMap.() -> Unit) = mapFragmentWrapper.getMapAsync { it.action() }

    private companion object {
        val DEFAULT_OPTIONS = MelrivelMapOptions()
    }
}
