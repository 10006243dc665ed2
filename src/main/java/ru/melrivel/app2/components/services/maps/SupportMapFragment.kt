package ru.melrivel.app2.components.services.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import ru.melrivel.app2.components.services.map.MapFragmentFactory
import ru.melrivel.app2.components.services.map.MelrivelMap
import org.koin.android.ext.android.inject
import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions

class SupportMapFragment : Fragment(R.layout.support_map_fragment) {

    private val mapProvider: MapFragmentFactory by inject()

    private val mapFragmentWrapper by lazy {
        // Arguments with no "map options" entry fall back to the options onInflate may have set
        // by then, or else DEFAULT_OPTIONS.
        val mapOptions = arguments?.getSerializable("map options") as MelrivelMapOptions?
        mapProvider.createMapFragmentInstance(mapOptions ?: inflatedOptions ?: DEFAULT_OPTIONS)
    }

    private var inflatedOptions: MelrivelMapOptions? = null

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val isLite = attrs.getAttributeBooleanValue(
            "http://schemas.android.com/apk/res-auto",
            "liteMode",
            false
        )
        // These options belong to this instance only, so other instances keep their own liteMode.
        inflatedOptions = MelrivelMapOptions().also { it.liteMode = isLite }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val defaultTag = "SupportMapFragment"

        // After recreation the child fragment manager restores an inner map fragment the wrapper
        // does not own, so it is replaced by the wrapper's one; a lookup by tag avoids a second one.
        val mapFragment = mapFragmentWrapper.getMapFragment()
        if (childFragmentManager.findFragmentByTag(defaultTag) !== mapFragment) {
            childFragmentManager.beginTransaction().also {
                it.replace(R.id.container, mapFragment, defaultTag)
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
