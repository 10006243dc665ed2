/*
 * Shows a login screen where the user types a phone or email, forwards clicks, text edits and back
 * presses to LoginFragmentViewModel, and turns that view model's LiveData streams into UI changes
 * and navigation. The view model decides the contact type, field errors, loading state and which
 * screen comes next, while the fragment only renders those decisions. Navigation arguments feed
 * both the view model's construction (login and source) and every outgoing bundle (source). All
 * observers are bound to viewLifecycleOwner in onViewCreated. An injected A/B test value and a
 * service availability check choose which buttons are shown.
 */
package ru.melrivel.app2.features.auth.ui.login

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import navigation.ext.navigateWithDefaults
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.databinding.FragmentNewLoginBinding
import ru.melrivel.app2.features.auth.domain.entity.login.NavigateScreenType
import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAuthSberFirst
import zaltafen.sdk.auth.model.ButtonType
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.createImageSpan
import ru.melrivel.app2.components.utils.setImageSpanToStart
import sberbuttonconfig.SberButtonConfig
import ru.melrivel.app2.components.utils.KeyboardUtils
import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModel
import sberbuttonview.ZaltaFenButtonView
import sberservice.ZaltaFenService

class LoginFragment :
    BaseVMFragment<LoginFragmentViewModel, FragmentNewLoginBinding>(),
    KoinComponent {

    /**
     * Read at each use rather than copied into a field: once while the buttons are set up and
     * again inside the zaltaFenSignal observer.
     */
    private val abTestSetting: AbTestSetting by inject()
    private val zaltaFenFeature: ZaltaFenService by inject()

    val navArgs: LoginFragmentArgs by navArgs()
    /**
     * Koin passes these parameters to the LoginFragmentViewModelImpl definition positionally: the
     * fragment itself, then the login and source from navArgs, so their order and types must match
     * that definition.
     */
    override val viewModel: LoginFragmentViewModel by viewModel<LoginFragmentViewModelImpl> {
        parametersOf(this, navArgs.login, navArgs.source)
    }

    override val layoutId: Int
        get() = R.layout.fragment_new_login

    override val binding: FragmentNewLoginBinding by viewBinding(FragmentNewLoginBinding::bind)

    /**
     * Created enabled, so while it is registered a back press is routed to the view model, which
     * decides what back means, instead of the default back stack handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // A null title leaves the layout's own title text in place.
        if (navArgs.title != null) {
            binding.titleText.text = navArgs.title
        }

        binding.offerText.show()

        // isInvisible keeps the button's space in the layout when hidden. It hides when the A/B
        // value is the target variant or the service reports it is available; for example,
        // DISABLED with the service unavailable leaves it visible.
        binding.searchButton.isInvisible =
            abTestSetting.androidAuthSberFirst == AndroidAuthSberFirst.ANDROID_AUTH_SBER_FIRST_TARGET ||
                zaltaFenFeature.isAvailable()
        binding.searchButton.setOnClickListener {
            it.startAnimation({ viewModel.onLoginBtnClick() }, { viewModel.onEmailBtnClick() })
        }

        // Shown for every A/B value except DISABLED; when hidden it still reserves its space.
        binding.clearButton.isInvisible = abTestSetting.androidAuthSberFirst == AndroidAuthSberFirst.DISABLED
        binding.clearButton.setOnClickListener { viewModel.onClearButtonClick() }

        binding.secondaryButton.setOnClickListener { viewModel.onAltAuthButtonClicked() }

        // Each edit sends the whole current text to the view model; a null Editable is sent as an
        // empty string, so the query is never null.
        binding.etLogin.doAfterTextChanged {
            viewModel.updateQuery(it?.toString() ?: "")
        }
        // Any focus change, gained or lost, hides the secondary button, and nothing in this
        // fragment shows it again.
        binding.etLogin.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            binding.secondaryButton.hide()
        }

        // Each option maps to one SearchType; the option numbers do not follow the order shown for
        // the types, e.g. option1 is TALENT and option3 is WORKER.
        with(binding.filterPanel) {
            option3.setOnClickListener { viewModel.updateSearchType(SearchType.WORKER) }
            option2.setOnClickListener { viewModel.updateSearchType(SearchType.EMPLOYER) }
            option1.setOnClickListener { viewModel.updateSearchType(SearchType.TALENT) }
            option4.setOnClickListener { viewModel.updateSearchType(SearchType.VACANCY) }
        }

        binding.primaryButton.setOnClickListener { viewModel.onLoginBtnClick() }

        // The contact type drives the whole input setup; null means neither phone nor email has
        // been chosen, so the primary button is hidden and the field takes plain text.
        viewModel.contactType.observe(
            viewLifecycleOwner,
            {
                binding.primaryButton.isVisible = it != null
                when (it) {
                    LoginContactType.PHONE -> {
                        binding.primaryButton.text = resources.getString(R.string.common_button_get_code)
                        // When the phone drawable resolves, the prefix is the icon, a space and
                        // "+7"; if getDrawable returns null, the prefix falls back to plain "+7".
                        binding.inputLayout.prefixText = ContextCompat.getDrawable(binding.inputLayout.context, R.drawable.auth_ic_phone)
                            ?.let(::createImageSpan)
                            ?.let { setImageSpanToStart(it, "+7", " ") }
                            ?: "+7"
                        binding.inputLayout.hint = resources.getString(
                            R.string.login_phone_hint
                        )
                        // For phone the hint stays collapsed while the prefix is shown; the email
                        // and null branches clear the prefix and allow the hint to expand again.
                        binding.inputLayout.isExpandedHintEnabled = false
                        // The phone input type brings up a phone keyboard; the other branches
                        // switch back to TYPE_CLASS_TEXT, so the keyboard follows each new contact
                        // type.
                        binding.etLogin.inputType = InputType.TYPE_CLASS_PHONE
                    }
                    LoginContactType.EMAIL -> {
                        binding.primaryButton.text = resources.getString(R.string.common_button_get_password)
                        binding.inputLayout.prefixText = ""
                        binding.inputLayout.hint = resources.getString(
                            R.string.common_enter_email
                        )
                        binding.inputLayout.isExpandedHintEnabled = true
                        binding.etLogin.inputType = InputType.TYPE_CLASS_TEXT
                    }
                    // No button text is set here because the primary button was just hidden for a
                    // null value.
                    null -> {
                        binding.inputLayout.prefixText = ""
                        binding.inputLayout.hint = resources.getString(
                            R.string.common_phone_or_email
                        )
                        binding.inputLayout.isExpandedHintEnabled = true
                        binding.etLogin.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
        )

        viewModel.loginFieldError.observe(
            viewLifecycleOwner,
            {
                binding.inputLayout.error = it

                binding.inputLayout.isErrorEnabled = true
            }
        )

        // Each NavigateScreenType maps to one destination, and every bundle carries navArgs.source
        // so the next screen gets the same source this one was opened with. Code screens get an
        // EnterCodeData built from the login string, the logins already sent and the pause before
        // the next attempt.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            { navigation ->
                when (navigation.navigateScreenType) {
                    NavigateScreenType.LOGIN_CODE -> {
                        findNavController().navigateWithDefaults(
                            R.id.action_global_enterCodeFragment,
                            Bundle().apply {
                                putParcelable(
                                    "enterCodeData",
                                    EnterCodeData(
                                        login = navigation.login.login,
                                        sentLogins = navigation.sentLogins,
                                        pauseUntilNextAttempt = navigation.pauseUntilNextAttempt
                                    )
                                )
                                putString("source", navArgs.source)
                            }
                        )
                    }
                    NavigateScreenType.LOGIN_PASSWORD -> {
                        findNavController().navigateWithDefaults(
                            R.id.action_global_passwordFragment,
                            Bundle().apply {
                                // The password screen receives the whole login object from the
                                // event, not just its string as the code screens do.
                                putParcelable("login", navigation.login)
                                putString("source", navArgs.source)
                            }
                        )
                    }
                    // Registration uses action_global_unstackEnterCodeFragment instead of the
                    // action used for login codes, with the same bundle keys.
                    NavigateScreenType.REGISTER_CODE -> {
                        findNavController().navigateWithDefaults(
                            R.id.action_global_unstackEnterCodeFragment,
                            Bundle().apply {
                                putParcelable(
                                    "enterCodeData",
                                    EnterCodeData(
                                        login = navigation.login.login,
                                        sentLogins = navigation.sentLogins,
                                        pauseUntilNextAttempt = navigation.pauseUntilNextAttempt
                                    )
                                )
                                putString("source", navArgs.source)
                            }
                        )
                    }
                    NavigateScreenType.REGISTER_PASSWORD -> {
                        findNavController().navigateWithDefaults(
                            R.id.action_global_registerPasswordFragment,
                            Bundle().apply {
                                // No code exists yet when coming from this screen, but the "code"
                                // key is still present with a null value.
                                putString("code", null)
                                putString("helperText", navigation.passwordHint)
                                putString("source", navArgs.source)
                            }
                        )
                    }
                }
            }
        )

        // While loading, the progress view replaces the login content and the keyboard is hidden;
        // when loading ends the content returns but the keyboard is not reopened.
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            {
                binding.progress.isVisible = it
                binding.loginContent.isVisible = !it
                if (it) {
                    KeyboardUtils.hide(binding.etLogin)
                }
            }
        )

        // The emitted value becomes the button's client id. With the A/B value DISABLED, a white
        // ZaltaFenButtonView with corner radius 4 is added to the container and its clicks go to
        // onAuthSberClick; with any other value the container is hidden.
        viewModel.zaltaFenSignal.observe(
            viewLifecycleOwner,
            {
                if (abTestSetting.androidAuthSberFirst == AndroidAuthSberFirst.DISABLED) {
                    binding.container.addView(
                        ZaltaFenButtonView(
                            requireContext(),
                            SberButtonConfig(
                                sberClientId = it,
                                buttonType = ButtonType.WHITE_TYPE,
                                cornerRadius = 4
                            )
                        ).apply {
                            setOnClickListener { viewModel.onAuthSberClick() }
                        }
                    )
                } else {
                    binding.container.isVisible = false
                }
            }
        )
    }
}
