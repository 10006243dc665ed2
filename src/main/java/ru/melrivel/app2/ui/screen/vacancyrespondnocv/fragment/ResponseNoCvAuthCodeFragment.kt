/*
 * Shows the code-entry screen for the respond-without-CV flow, reusing BaseEnterCodeFragment with
 * the login code view model. Koin builds that view model from the host activity and the
 * enterCodeData read from the navigation arguments.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModel
import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModelImpl
import ru.melrivel.app2.features.auth.ui.base.code.BaseEnterCodeFragment
import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData

class ResponseNoCvAuthCodeFragment : BaseEnterCodeFragment<LoginCodeViewModel>() {

    val args: ResponseNoCvAuthCodeFragmentArgs by navArgs()
    override val viewModel: LoginCodeViewModel by stateViewModel<LoginCodeViewModelImpl>(parameters = {
        parametersOf(requireActivity(), args.enterCodeData)
    })

    /**
     * Ignores codeNavigateData and pops back to the previous destination.
     */
    override fun navigateToNextScreen(codeNavigateData: CodeNavigateData) {
        findNavController().navigateUp()
    }
}
