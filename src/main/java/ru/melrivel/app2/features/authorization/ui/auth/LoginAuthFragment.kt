/*
 * Shows the email-or-phone and password login form together with social sign-in buttons, and
 * closes the hosting activity with RESULT_OK once a login succeeds. User input goes to the view
 * model, and the view model's LiveData sends back loading state, field errors, success flags and
 * the stored login text. A Mail.ru result bus is subscribed from onCreate until onDestroy, so
 * Mail.ru results are handled even while no view exists. Analytics calls sit next to each user
 * action, and most of them carry the vacancy id only when it is positive.
 */
package ru.melrivel.app2.features.authorization.ui.auth

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.components.ui.extensions.autoHideError
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.invisible
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentLoginAuthBinding
import ru.melrivel.app2.features.authorization.presentation.auth.LoginAuthFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.auth.LoginAuthFragmentViewModelImpl
import ru.melrivel.app2.features.authorization.ui.base.BaseSocialAuthFragment
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragmentDirections
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailAuthBus
import ru.melrivel.app2.shared.socialauth.mailru.eventbus.MailMessage

class LoginAuthFragment :
    BaseSocialAuthFragment<LoginAuthFragmentViewModel, FragmentLoginAuthBinding>() {

    override val binding: FragmentLoginAuthBinding by viewBind(FragmentLoginAuthBinding::bind)

    override val viewModel: LoginAuthFragmentViewModel by viewModel<LoginAuthFragmentViewModelImpl>()

    override val loginType = SocialAuthScreen.AUTH

    private val mailAuthBus: MailAuthBus by inject()

    /**
     * Starts as an already-disposed handle, so the dispose in onCreate and onDestroy is harmless
     * before the first subscription.
     */
    private var mailAuthDisposable: Disposable = Disposables.disposed()

    /**
     * Built once, on first use. For vacancyId 42 this gives {"vacancy_id": 42}; for 0 or -1 it is
     * empty, so events carry no vacancy key.
     */
    private val vacancyIdParams by lazy {
        if (vacancyId > 0) {
            mapOf("vacancy_id" to vacancyId)
        } else {
            emptyMap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disposes any previous subscription first, so repeated onCreate calls never leave two
        // subscribers.
        mailAuthDisposable.dispose()
        mailAuthDisposable = mailAuthBus.observeMessages()
            .subscribe { message ->
                when (message) {
                    is MailMessage.Success -> {
                        // A vacancyId of 0 passes this check but gets no vacancy_id in the event,
                        // because sendAnalyticsSuccessLoadParams only adds it when the id is
                        // positive.
                        if (vacancyId != -1) {
                            sendAnalyticsSuccessLoadParams("mailru")
                        }
                        // Mail.ru supplies only a token here, so email and phone are null and the
                        // name is empty.
                        viewModel.socialLogin(
                            SocialLoginInfo(
                                accessToken = message.token,
                                type = SocialAuthType.MAILRU,
                                email = null,
                                phone = null,
                                name = ""
                            ), vacancyId
                        )
                    }
                    is MailMessage.Error ->
                        requireActivity().displayError(getString(R.string.social_access_error))
                    is MailMessage.Close -> Unit
                }
            }

        // Clears the stored login text each time the fragment is created.
        viewModel.resetEmailOrPhone()
    }

    private fun sendAnalyticsSuccessLoadParams(socialType: String) {
        val param = mutableMapOf<String, Any>(
            "social_service" to socialType,
        )
        if (vacancyId > 0) {
            param += "vacancy_id" to vacancyId
        }
        analyticWrapper.logEvent(TAG, "SOCIAL-LOGIN_SUCCESS_AUTH", param)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickSocialButton() // Кнопки соцсетей
        initButtons() // Кнопки войти и сбросить пароль
        binding.offerText.setRegistrationTextOffer() // Ссылки

        viewModel.isLoading().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.apiV4Error.observe(viewLifecycleOwner) {
            onApiV4ErrorOccurred(it)
        }

        // Both the form view model and the activity view model drive the same loader, so whichever
        // emits last decides what is shown.
        loginActivityViewModel.isLoading().observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        binding.login.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                sendAnalyticsClickLoginForm()
            }
        }

        // On failure, sendAnalyticsFailLogin also hides the loader, so the form becomes usable
        // again.
        viewModel.isFormSuccesLogin.observe(viewLifecycleOwner) {
            if (it) {
                sendAnalyticsSuccessLogin()
                onUserAuthorized()
            } else {
                sendAnalyticsFailLogin()
            }
        }

        // A social success finishes the activity directly, without the form's success event.
        viewModel.isSocialSuccessLogin.observe(viewLifecycleOwner) {
            if (it) {
                onUserAuthorized()
            } else {
                sendAnalyticsFailLogin()
            }
        }

        // setText fires the TextWatcher below, so the observed value is written back to the view
        // model.
        viewModel.emailOrPhone.observe(viewLifecycleOwner) { text ->
            binding.login.setText(text.let { if (it.isNullOrEmpty()) "" else it })
        }

        binding.login.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s.let {
                    // An empty field resets the stored value instead of storing an empty string.
                    if (s.isNullOrEmpty()) {
                        viewModel.resetEmailOrPhone()
                    } else {
                        viewModel.setEmailOrPhone(s.toString())
                    }
                }
            }
        })

        onSelected()

        binding.textInputPhoneOrEmail.autoHideError()
        binding.textInputPassword.autoHideError()
    }

    /**
     * Ends the Mail.ru subscription together with the fragment, not with its view.
     */
    override fun onDestroy() {
        mailAuthDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Устанавливаем слушатели на кнопки
     */
    private fun initButtons() {
        binding.buttonLogin.setOnClickListener {
            sendAnalyticsClickBtnLogin()
            onLoginClicked()
        }

        // The keyboard is hidden before the screen changes, so it does not stay open over the next
        // screen.
        binding.btnForgotPassword.setOnClickListener {
            sendAnalyticsClickForgotBtn()
            activity?.let { Utils.hideKeyboardEditInFragment(it) }
            onRestorePasswordClicked()
        }
    }

    /**
     * Устанавливаем слушатели на кнопки входа в соцсети
     */
    private fun setOnClickSocialButton() {
        binding.run {
            // The fragment itself is the click listener, so one onClick handles every social
            // button.
            buttonVkLogin.setOnClickListener(this@LoginAuthFragment)
            buttonOkLogin.setOnClickListener(this@LoginAuthFragment)
            buttonFbLogin.setOnClickListener(this@LoginAuthFragment)
            buttonYandexLogin.setOnClickListener(this@LoginAuthFragment)

            buttonGoogleLogin.apply {
                setOnClickListener(this@LoginAuthFragment)
                // Google sign-in is hidden on Huawei service builds and shown on all others.
                visibility = if (serviceType == ServiceType.HUAWEI) View.GONE else View.VISIBLE
            }

            buttonMailRuLogin.setOnClickListener(this@LoginAuthFragment)
            buttonSberbankLogin.setOnClickListener(this@LoginAuthFragment)
        }
    }

    /**
     * Кнопка логина
     */
    private fun onLoginClicked() {
        activity?.let { Utils.hideKeyboardEditInFragment(it) }
        // Only the login is trimmed. The password is sent exactly as typed, because spaces may be
        // part of it.
        val emailOrPhone = binding.login.text.toString().trim()
        val password = binding.password.text.toString()

        // Focus is cleared so that no field still holds focus after submit.
        binding.textInputPhoneOrEmail.clearFocus()
        binding.textInputPassword.clearFocus()

        viewModel.login(emailOrPhone, password, false)
    }

    /**
     * Кнопка сброса пароля
     */
    private fun onRestorePasswordClicked() {
        // Takes the typed login, so the restore screen can start prefilled, and passes the vacancy
        // id on with it.
        val phoneOrEmail = binding.login.text.toString().trim()
        val direction =
            LoginFragmentDirections.actionLoginFragmentToRestorePasswordFragment(
                phoneOrEmail,
                vacancyId
            )
        findNavController().safeNavigate(direction)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Content is made invisible rather than gone, so the layout keeps its size while the
        // loader shows.
        if (isLoading) {
            binding.loading.show()
            binding.grContent.invisible()
            binding.socialLoginContainer.invisible()
        } else {
            binding.loading.gone()
            binding.grContent.show()
            binding.socialLoginContainer.show()
        }
    }

    /**
     * Обработка успешного входа
     */
    private fun onUserAuthorized() {
        // The result must be set before finish() so that the calling activity receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Установка ошибок после проверки полей
     */
    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        // Calls the base handling first, then maps server errors onto the two input fields.
        super.onApiV4ErrorOccurred(apiV4Error)

        // Takes the first error whose field is "request.login" or "request.password". If
        // errorsDistinct() returns null or has no match, the error becomes null and that field's
        // error is cleared.
        val usernameErrorResponse =
            apiV4Error.errorsDistinct()?.firstOrNull { it.field == ERROR_FIELD_LOGIN }
        val passwordErrorResponse =
            apiV4Error.errorsDistinct()?.firstOrNull { it.field == ERROR_FIELD_PASSWORD }

        binding.textInputPhoneOrEmail.error = usernameErrorResponse?.userMessage
        binding.textInputPassword.error = passwordErrorResponse?.userMessage
        sendAnalyticsLoginError(apiV4Error)
    }

    /**
     * Public so it can be called from outside. The isAdded check makes it do nothing while the
     * fragment is not attached.
     */
    fun onSelected() {
        if (isAdded) {
            viewModel.getEmailOrPhone()
        }
    }

    private fun sendAnalyticsClickLoginForm() {
        analyticWrapper.logEvent(TAG, "LOGIN-FORM_CLICK_FORM", vacancyIdParams)
    }

    private fun sendAnalyticsSuccessLogin() {
        analyticWrapper.logEvent(TAG, "LOGIN-FORM_SUCCESS_LOGIN", vacancyIdParams)
    }

    private fun sendAnalyticsFailLogin() {
        val phoneOrEmail = binding.login.text.toString().trim()
        val type = if (Patterns.EMAIL_ADDRESS.matcher(phoneOrEmail).matches()) "email" else "phone"
        analyticWrapper.logEventFirebaseYandex("fail_loginWindow", mapOf("loginType" to type))

        onLoadingChanged(false)
    }

    private fun sendAnalyticsClickBtnLogin() {
        analyticWrapper.logEvent(TAG, "LOGIN-FORM_CLICK_SUBMIT", vacancyIdParams)
    }

    private fun sendAnalyticsClickForgotBtn() {
        analyticWrapper.logEvent(TAG, "LOGIN-FORM_CLICK_RESTORE-PASSWORD", vacancyIdParams)
    }

    private fun sendAnalyticsLoginError(apiV4Error: ApiV4ErrorResponse) {
        // Adds the error summary to the vacancy params. With no positive vacancy id, the map holds
        // only "errors".
        val map = vacancyIdParams + ("errors" to apiV4Error.toAnalyticsString())
        analyticWrapper.logEvent(TAG, "LOGIN-FORM_SHOW_ERRORS", map)
    }

    @LayoutRes
    override val layoutId = R.layout.fragment_login_auth

    companion object {

        private val TAG = LoginAuthFragment::class.java.simpleName

        private const val ARG_VACANCY_ID = "arg_vacancy_id"

        /**
         * These must match the field names in the server's error response, or field errors will
         * not show under the inputs.
         */
        private const val ERROR_FIELD_LOGIN = "request.login"
        private const val ERROR_FIELD_PASSWORD = "request.password"

        /**
         * @param vacancyId - id вакансии, с которой переходим на регистрацию/вход
         */
        fun newInstance(vacancyId: Int): LoginAuthFragment {
            val fragment = LoginAuthFragment()
            val arg = Bundle().apply {
                putInt(ARG_VACANCY_ID, vacancyId)
            }
            fragment.arguments = arg
            return fragment
        }
    }
}
