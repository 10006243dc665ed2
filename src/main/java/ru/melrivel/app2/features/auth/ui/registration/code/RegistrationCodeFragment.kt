/*
 * Runs the registration code-entry screen on the shared code-entry base. It builds its view model
 * from this fragment, the navigation argument's enterCodeData and the source string. When
 * navigateToNextScreen is called, it opens the account setup screen, passing the entered code, the
 * password hint and that same source in a Bundle.
 */
package ru.melrivel.app2.features.auth.ui.registration.code

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData
import navigation.ext.navigateWithDefaults
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.ui.registration.code.RegistrationCodeFragmentArgs
import ru.melrivel.app2.features.auth.presentation.registration.code.RegistrationCodeViewModel
import ru.melrivel.app2.features.auth.presentation.registration.code.RegistrationCodeViewModelImpl
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.ui.base.code.BaseAuthEnterCodeFragment

internal class RegistrationCodeFragment : BaseAuthEnterCodeFragment<RegistrationCodeViewModel>() {

    /** The source argument, when the screen that opened this one passed it. */
    private val source: String get() = arguments?.getString("source").orEmpty()
    private val navArgs by navArgs<RegistrationCodeFragmentArgs>()
    /**
     * stateViewModel creates the view model lazily on first access. The three values are handed
     * over positionally, so their order must match what the RegistrationCodeViewModelImpl
     * definition expects.
     */
    override val viewModel: RegistrationCodeViewModel by stateViewModel<RegistrationCodeViewModelImpl> {
        parametersOf(
            this,
            navArgs.enterCodeData,
            source
        )
    }

    override fun navigateToNextScreen(codeNavigateData: CodeNavigateData) {
        val controller = findNavController()
        // The hint password goes under the key "helperText", not a key named after its field.
        val bundle = Bundle().apply {
            putString("code", codeNavigateData.code)
            putString("helperText", codeNavigateData.hintPassword)
            // If no source argument came in, an empty string is forwarded rather than null.
            putString("source", source)
        }
        controller.navigateWithDefaults(
            R.id.action_registrationCodeFragment_to_authSetupAccountFragment,
            bundle
        )
    }
}
