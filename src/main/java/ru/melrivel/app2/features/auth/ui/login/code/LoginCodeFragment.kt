/*
 * Shows the code-entry step of login. Koin builds the state-saving view model from this fragment,
 * the code data in navArgs and the source argument. When the base class reports a confirmed code,
 * the fragment opens the password screen with the code, the password hint and the source.
 */
package ru.melrivel.app2.features.auth.ui.login.code

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.auth.ui.base.code.CodeNavigateData
import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModel
import ru.melrivel.app2.features.auth.presentation.login.code.LoginCodeViewModelImpl
import ru.melrivel.app2.features.auth.ui.login.code.LoginCodeFragmentArgs
import navigation.ext.navigateWithDefaults
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.features.auth.ui.base.code.BaseAuthEnterCodeFragment

/**
 * Фрагмент для ввода кода при авторизации.
 */
internal class LoginCodeFragment : BaseAuthEnterCodeFragment<LoginCodeViewModel>() {

    private val navArgs: LoginCodeFragmentArgs by navArgs()

    /**
     * The parameters lambda runs only on first access to viewModel, after the fragment's arguments
     * are attached, so navArgs and source can be read here.
     */
    override val viewModel: LoginCodeViewModel by stateViewModel<LoginCodeViewModelImpl>(
        parameters = { parametersOf(this, navArgs.enterCodeData, source) }
    )

    /** The source argument, when the screen that opened this one passed it. */
    private val source: String get() = arguments?.getString("source").orEmpty()

    /**
     * The bundle keys are plain strings, so renaming one still compiles but changes what the next
     * screen receives.
     */
    override fun navigateToNextScreen(codeNavigateData: CodeNavigateData) {
        val navController = findNavController()
        val args = this
        navController.navigateWithDefaults(
            R.id.action_loginCodeFragment_to_loginPasswordFragment,
            Bundle().apply {
                putString("code", codeNavigateData.code)
                putString("helperText", codeNavigateData.hintPassword)
                // args is this same fragment, so this line reads the source argument again; a
                // missing value is passed on as an empty string.
                putString("source", args.source)
            }
        )
    }
}
