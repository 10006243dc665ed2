/*
 * Shows the first login screen, with a close button, an action button and a social-login button
 * that is built only once the view model supplies a client id. Koin provides the view model, built
 * from this fragment and three navigation arguments, and also the service that decides whether the
 * close button shows. The back press, the close button and the two login buttons each call a view
 * model method. Two LiveData streams drive the view: one switches between the progress indicator
 * and the content, and the other adds a configured button into the frame.
 */
package ru.melrivel.app2.features.auth.ui.login.sberfirst

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentSberFirstLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.presentation.login.sberfirst.SberFirstLoginFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import sberbuttonconfig.SberButtonConfig
import sberbuttonview.ZaltaFenButtonView
import sberfirst.SberFirstLoginViewModel
import app.dalbenex.firstlogin.SberFirstLoginFragmentArgs
import zaltafen.sdk.auth.model.ButtonType
import sberservice.ZaltaFenService

/**
 * Фрагмент c кнопкой для входа через Сбер.
 */
internal class SberFirstLoginFragment :
    BaseVMFragment<SberFirstLoginViewModel, FragmentSberFirstLoginBinding>(), KoinComponent {

    /**
     * The lambda runs lazily on first access to viewModel, so navArgs is read only after the
     * arguments are attached.
     */
    override val viewModel: SberFirstLoginViewModel by viewModel<SberFirstLoginFragmentViewModelImpl> {
        parametersOf(this, navArgs.customTitle, navArgs.dalbeNexCode, navArgs.source)
    }

    override val binding: FragmentSberFirstLoginBinding by viewBinding(FragmentSberFirstLoginBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_sber_first_login

    private val navArgs: SberFirstLoginFragmentArgs by navArgs()

    /** Логика перехода назад */
    private val backPressCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    private val zaltaFenService: ZaltaFenService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again each time the view is created. A system back press goes to onBackClick,
        // the same call the close button makes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        binding.offerText.setRegistrationTextOffer()

        with(binding.closeButton) {
            // isInvisible hides the button but keeps its layout space. The button is hidden
            // exactly when the service reports that it is available.
            isInvisible = zaltaFenService.isAvailable()
            setOnClickListener {
                viewModel.onBackClick()
            }
        }

        binding.actionButton.setOnClickListener {
            viewModel.onLoginClick()
        }

        // While loading is true, the progress indicator shows and loginContent is taken out of the
        // layout; false reverses both.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.isVisible = isLoading
            binding.loginContent.isGone = isLoading
        }

        // Each emitted client id builds a new button with the default type and a corner radius of
        // 4, adds it to frame, and sends its click to onSocialLoginLinkClick.
        viewModel.sberClientIdLiveData.observe(viewLifecycleOwner) { sberClientId ->
            binding.frame.addView(
                ZaltaFenButtonView(
                    context = requireContext(),
                    config = SberButtonConfig(
                        sberClientId = sberClientId,
                        buttonType = ButtonType.DEFAULT_TYPE,
                        cornerRadius = 4
                    )
                ).apply {
                    setOnClickListener {
                        viewModel.onSocialLoginLinkClick()
                    }
                }
            )
        }
    }
}
