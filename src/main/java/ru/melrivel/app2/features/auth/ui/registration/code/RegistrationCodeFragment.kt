package ru.melrivel.app2.features.auth.ui.registration.code

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation3.CodeNavigateData
import navigation.navigateWithDefaults
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.ui.registration.code.RegistrationCodeFragmentArgs
import registrationcode.RegistrationCodeFragmentViewModel
import registrationcode.RegistrationCodeFragmentViewModelImpl
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.ui.base.code.BaseAuthEnterCodeFragment
import ru.melrivel.app2.shared.core.vm.BaseViewModel

internal class RegistrationCodeFragment : BaseAuthEnterCodeFragment() {
    private val navArgs by navArgs<RegistrationCodeFragmentArgs>()
    /**
     * The parameter order (fragment, enterCodeData, source) must match what the Koin definition
     * expects, because parametersOf resolves by position and type.
     */
    private val viewModel: RegistrationCodeFragmentViewModel by stateViewModel<RegistrationCodeFragmentViewModelImpl> {
        parametersOf(
            this,
            navArgs.enterCodeData,
            navArgs.source
        )
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Passes the entered code, password hint and source on to account setup, so that screen can
     * finish registration with the same origin.
     */
    override fun navigateToNextScreen(codeNavigateData: CodeNavigateData) {
        val controller = findNavController()
        // These keys must match the argument names of the destination; a mismatch leaves that
        // argument unset or at its default.
        val bundle = Bundle().apply {
            putString("code", codeNavigateData.code)
            putString("helperText", codeNavigateData.hintPassword)
            putString("source", navArgs.source)
        }
        controller.navigateWithDefaults(
            R.id.action_registrationCodeFragment_to_authSetupAccountFragment,
            bundle
        )
    }
}
