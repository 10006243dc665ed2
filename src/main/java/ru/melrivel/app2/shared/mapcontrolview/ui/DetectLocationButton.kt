/*
 * A floating action button that detects the user's location and re-centres the map on it.
 * Construction sets the icon, the minimum size and a white background. init then obtains a
 * ViewModel scoped to the given fragment, observes its three LiveData streams with the view tree's
 * lifecycle owner, and wires clicks to location detection. Camera updates animate the map,
 * settings requests show a lazily built permission dialog, and the match flag tints the icon blue
 * or translucent black. updateLocation forwards map positions to the ViewModel, so it needs init
 * to have run first.
 */
package ru.melrivel.app2.shared.mapcontrolview.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.floatingactionbutton.FloatingActionButton
import color.ContextColorResolver.Compat
import ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location.DetectLocationViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.shared.alert.permission.setting.AlertPermissionSetting
import ru.melrivel.app2.components.services.map.MelrivelMap
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import provider.ActivityProvider
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng
import ru.melrivel.app2.shared.mapcontrolview.R
import ru.melrivel.app2.shared.mapcontrolview.presentation.detect.location.DetectLocationViewModelImpl

class DetectLocationButton(
    context: Context,
    attrs: AttributeSet?
) : FloatingActionButton(context, attrs) {

    init {
        setImageResource(R.drawable.ic_onmyway)
        // The same pixel value sets both minimums, so the button is at least a square of this
        // size.
        val dimen = getContext().resources.getDimensionPixelSize(R.dimen.near_vacancy_zoom_button_inner_size)
        minimumHeight = dimen
        minimumWidth = dimen
        backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        // Both tints are cleared here. The image tint is set later by the isUserPositionLiveData
        // observer.
        foregroundTintList = null
        imageTintList = null
    }

    private lateinit var viewModel: DetectLocationViewModel
    private lateinit var melrivelMap: MelrivelMap

    /**
     * Must be called before updateLocation, because viewModel and melrivelMap are lateinit until
     * then. The view must already be attached to a tree with a lifecycle owner, or lifecycleOwner
     * throws.
     */
    fun init(parentFragment: Fragment, pageContextClass: ActivityProvider, melrivelMap: MelrivelMap) {
        this.melrivelMap = melrivelMap
        // The fragment serves as both the store owner and the saved-state owner, so the ViewModel
        // is tied to that fragment.
        val fragmentProvider = { ViewModelOwner.from(parentFragment, parentFragment) }
        // pageContextClass and the fragment are handed to the Koin definition as parameters.
        val parameters = {parametersOf(pageContextClass, parentFragment)}
        viewModel = parentFragment.getViewModel<DetectLocationViewModelImpl>(
            owner = fragmentProvider,
            parameters = parameters
        )
        // Each read of lifecycleOwner looks the owner up again, and the read throws if the view is
        // not in a tree that has one.
        viewModel.newPosition.observe(lifecycleOwner) {
            this.melrivelMap.animateCamera(it)
        }
        viewModel.showPermissionSettingsRequest.observe(lifecycleOwner) {
            // The isShowing check stops repeated requests from stacking a second dialog.
            if (!settingDialog.isShowing) settingDialog.show()
        }
        viewModel.isUserPositionLiveData.observe(lifecycleOwner) {
            val color = Compat.getColor(
                context,
                if (it) R.color.blue else R.color.m_black_alpha_60
            )
            // The icon turns blue when the map position matches the fetched location and
            // translucent black otherwise.
            imageTintList = ColorStateList.valueOf(color)
        }
        setOnClickListener { viewModel.onDetectLocationClick() }
    }

    fun updateLocation(location: MelrivelLatLng) {
        // This throws UninitializedPropertyAccessException if init has not yet assigned viewModel.
        viewModel.onLocationChange(location)
    }

    private val lifecycleOwner: LifecycleOwner
        get() = this.findViewTreeLifecycleOwner() ?: throw IllegalStateException("No view tree lifecycle owner")

    /**
     * The dialog is built on first use, so none is created unless a settings request arrives.
     */
    private val settingDialog: AlertDialog by lazy {
        AlertPermissionSetting(context).create()
    }
}
