package ru.melrivel.app2.shared.mapcontrolview.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.components.services.map.MelrivelMap
import ru.melrivel.app2.shared.mapcontrolview.presentation.zoom.control.ZoomControlViewModelImpl

/**
 * The map's plus and minus buttons: a click asks the zoom view model (of the fragment that holds
 * this view) for a camera update from the map's current position, and the map animates to it.
 */
class ZoomControlView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val plus = Button(context).apply { text = "+" }
    private val minus = Button(context).apply { text = "−" }

    init {
        orientation = VERTICAL
        addView(plus)
        addView(minus)
    }

    fun setMelrivelMap(map: MelrivelMap) {
        val fragment = findFragment<Fragment>()
        val viewModel = fragment.getViewModel<ZoomControlViewModelImpl>()
        viewModel.newPosition.observe(fragment.viewLifecycleOwner) { map.animateCamera(it) }
        plus.setOnClickListener { viewModel.onPlusClick(map.cameraPosition) }
        minus.setOnClickListener { viewModel.onMinusClick(map.cameraPosition) }
    }
}
