package ru.melrivel.app2.features.splash.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import bindingdelegate.viewBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.extensions.setLightStatusBar
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.splash.R
import ru.melrivel.app2.databinding.FragmentSplashBinding
import ru.melrivel.app2.features.splash.presentation.SplashFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import app.base.lifecycle.LifecycleContract

class SplashFragment : BaseVMFragment() {

    override val binding by viewBindingFragment(FragmentSplashBinding::bind)
    /**
     * Passed in this order to the view model factory. Both bundle values are null when the key is
     * missing.
     */
    override val viewModel: LifecycleContract by viewModel<SplashFragmentViewModelImpl> {
        parametersOf(
            this@SplashFragment,
            arguments?.getParcelable<PushMessageData>("remote_message"),
            arguments?.getParcelable<Intent>("arg_data_intent")?.data,
        )
    }

    override val hasToolbar: Boolean = false
    override val layoutRes: Int = R.layout.fragment_splash
    override val themeRes: Int = 2131099802

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, not the fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        // On Android 12 and later the window is left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            requireActivity().window.setBackgroundDrawableResource(R.drawable.splash_screen_bg)
            requireActivity().setLightStatusBar(false)
        }
    }

    override fun onDestroyView() {
        // Undoes the onViewCreated changes under the same version check. This runs before super,
        // so the next screen gets a white window and a light status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            requireActivity().setLightStatusBar(true)
        }
        super.onDestroyView()
    }
}
