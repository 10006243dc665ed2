/*
 * Drives the code-entry step of password recovery. The base fragment works against a view model
 * built from navigation arguments and the source, and navigateToNextScreen then opens the restore
 * password destination, forwarding the code, the password hint and the source.
 */
package ru.melrivel.app2.features.auth.ui.recovery.code

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData
import navigation.ext.navigateWithDefaults
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.presentation.recovery.code.RecoveryCodeViewModel
import ru.melrivel.app2.features.auth.presentation.recovery.code.RecoveryCodeViewModelImpl
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.ui.base.code.BaseAuthEnterCodeFragment

internal class RecoveryCodeFragment : BaseAuthEnterCodeFragment<RecoveryCodeViewModel>() {

    /** The source argument, when the screen that opened this one passed it. */
    private val source: String get() = arguments?.getString("source").orEmpty()

    private val navArgs by navArgs<RecoveryCodeFragmentArgs>()

    /**
     * Koin hands the fragment, the code-entry data from navigation arguments and the source, in
     * this order, to the view model's definition.
     */
    override val viewModel: RecoveryCodeViewModel by stateViewModel<RecoveryCodeViewModelImpl> {
        parametersOf(this, navArgs.enterCodeData, source)
    }

    override fun navigateToNextScreen(codeNavigateData: CodeNavigateData) {
        findNavController().navigateWithDefaults(
            resId = R.id.restorePasswordFragment,
            args = bundleOf(
                "code" to codeNavigateData.code,
                "helperText" to codeNavigateData.hintPassword,
                "source" to source,
            )
        )
    }
}
