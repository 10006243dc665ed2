/*
 * Runs the registration screen, where the user enters a phone number or email or picks a social
 * sign-in button. onViewCreated reads the launch arguments into forVacancy, vacancyId and
 * searchId, then wires the sign-up button, the social buttons and the view model observers.
 * Sign-up checks that the field is not empty and then calls viewModel.register. The view model
 * answers through isSuccessRegistration, which logs analytics and finishes the activity with
 * RESULT_OK, or through getApiV4Error, which marks the field or moves on to code verification. The
 * input text is synced both ways with viewModel.emailOrPhone, and the loading flags of both view
 * models toggle the spinner.
 */
package ru.melrivel.app2.features.authorization.ui.registration

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.components.ui.extensions.autoHideError
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.invisible
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.databinding.FragmentLoginRegisterBinding
import ru.melrivel.app2.features.authorization.presentation.registration.LoginRegisterFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.registration.LoginRegisterFragmentViewModelImpl
import ru.melrivel.app2.features.authorization.ui.base.BaseSocialAuthFragment
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragmentDirections
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class LoginRegisterFragment :
    BaseSocialAuthFragment<LoginRegisterFragmentViewModel, FragmentLoginRegisterBinding>() {

    private val TAG = LoginRegisterFragment::class.java.simpleName

    companion object {
        const val ARG_FOR_VACANCY = "arg_for_vacancy"
        const val ARG_VACANCY_ID = "arg_vacancy_id"
        const val ARG_SEARCH_ID = "searchId"

        /**
         * Field name that server errors use to point at the login input; onApiV4ErrorOccurred
         * matches on it.
         */
        private const val ERROR_FIELD_LOGIN = "request.login"
        /**
         * Leaves searchId out of the bundle when it is null, so getString returns null later and
         * searchIdParams stays empty.
         */
        fun newInstance(
            forVacancy: Boolean,
            vacancyId: Int,
            searchId: String?
        ) = LoginRegisterFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FOR_VACANCY, forVacancy)
                putInt(ARG_VACANCY_ID, vacancyId)
                if (searchId != null) putString(ARG_SEARCH_ID, searchId)
            }
        }
    }

    private var forVacancy = false
    private var searchId: String? = null
    override val binding by viewBind(FragmentLoginRegisterBinding::bind)

    override val viewModel: LoginRegisterFragmentViewModel by viewModel<LoginRegisterFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_login_register

    override val loginType = SocialAuthScreen.REGISTRATION

    /**
     * Lazy, so the map is fixed at its first read. All reads happen in click and observer
     * callbacks, which run after onViewCreated has set vacancyId. Only positive ids are kept: with
     * vacancyId 42 this is {"vacancy_id" to 42}, and with 0 or -1 it is empty.
     */
    private val vacancyIdParams by lazy {
        vacancyId?.takeIf { it > 0 }?.let { mapOf("vacancy_id" to it) }
            ?: emptyMap()
    }

    private var searchIdParams = emptyMap<String, String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading from the host activity's view model and from this fragment's view model both
        // drive the same spinner, so whichever reports last wins.
        loginActivityViewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)

        setOnClickSocialButton()

        binding.offerText.setRegistrationTextOffer()
        binding.apply {


            // getBoolean returns false and getInt returns 0 when a key is absent. The -1 is used
            // only when arguments is null, and both 0 and -1 give an empty vacancyIdParams.
            forVacancy = arguments?.getBoolean(ARG_FOR_VACANCY) ?: false
            vacancyId = arguments?.getInt(ARG_VACANCY_ID) ?: -1
            searchId = arguments?.getString(ARG_SEARCH_ID)

            // With searchId "abc" this is {"search_id" to "abc"}. The key differs from vacancy_id,
            // so adding the two maps loses nothing.
            searchIdParams = searchId?.let { mapOf("search_id" to it) }
                ?: emptyMap()

            buttonSignup.setOnClickListener {
                sendAnalyticsClickSignUp()
                onRegisterClicked()
            }

            viewModel.isLoading().observe(viewLifecycleOwner, ::onLoadingChanged)

            viewModel.getApiV4Error().observe(viewLifecycleOwner) {
                onApiV4ErrorOccurred(it)
            }
            viewModel.isSuccessRegistration.observe(viewLifecycleOwner) { success ->
                // A failed registration sets false (its errors come through getApiV4Error)
                if (success != true) return@observe
                val login = binding.editTextPhoneOrEmail.text.toString().trim()

                analyticWrapper.logEventFirebaseYandex("success_registrationWindow")

                val method = if (Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
                    "email"
                } else "phone"
                analyticWrapper.logAppsFlyerEvent(
                    "af_complete_registration",
                    mapOf("af_registration_method" to method)
                )

                // Read here at success time, so these are the values taken from the arguments in
                // onViewCreated.
                val params = vacancyIdParams + searchIdParams
                analyticWrapper.logEvent(
                    TAG,
                    "REGISTRATION-FORM_SUCCESS_REGISTRATION",
                    params
                )

                onUseRegister()
            }

            editTextPhoneOrEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    sendAnalyticsClickForm()
                }
            }

            // A null or empty value clears the field. Setting the text fires the watcher below,
            // which writes the text back to the view model.
            viewModel.emailOrPhone.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    editTextPhoneOrEmail.setText(it)
                } else {
                    editTextPhoneOrEmail.setText("")
                }
            }

            editTextPhoneOrEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Empty or null text resets the stored value rather than storing an empty
                    // string.
                    if (editable != null && editable.isNotEmpty()) {
                        viewModel.setEmailOrPhone(editable.toString())
                    } else {
                        viewModel.resetEmailOrPhone()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            setupAutoHide()
        }

        // Runs after all observers are registered, so whatever getEmailOrPhone_2 publishes reaches
        // the input field.
        onSelected()
    }

    private fun setupAutoHide() {
        binding.apply {
            textInputPhoneOrEmail.autoHideError()
        }
    }

    private fun setOnClickSocialButton() {

        binding.run {
            // The fragment itself is the click listener for every social button, so the base
            // class's onClick picks the provider by view.
            buttonVkLogin.setOnClickListener(this@LoginRegisterFragment)
            buttonOkLogin.setOnClickListener(this@LoginRegisterFragment)
            buttonFbLogin.setOnClickListener(this@LoginRegisterFragment)
            buttonYandexLogin.setOnClickListener(this@LoginRegisterFragment)
            buttonGoogleLogin.apply {
                setOnClickListener(this@LoginRegisterFragment)
                // Google sign-in is unavailable on Huawei builds
                isVisible = serviceType != ServiceType.HUAWEI
            }
            buttonMailRuLogin.setOnClickListener(this@LoginRegisterFragment)
            buttonSberbankLogin.setOnClickListener(this@LoginRegisterFragment)
        }
    }

    private fun onRegisterClicked() {
        // Hides the keyboard and clears focus before reading the text, so the focus listener does
        // not log a form click.
        activity?.run { Utils.hideKeyboardEditInFragment(this) }
        binding.editTextPhoneOrEmail.clearFocus()
        val phoneOrEmail = binding.editTextPhoneOrEmail.text.toString().trim()
        // Checks the raw text, not the trimmed one. Errors are shown on the input layout and also
        // logged as a list.
        val errors = validateField()
        if (errors.isEmpty()) {
            viewModel.register(login = phoneOrEmail)
        } else {
            // The errors list is sent as one parameter next to the vacancy and search ids.
            val params = vacancyIdParams + mapOf("errors" to errors) + searchIdParams
            analyticWrapper.logEvent(
                TAG,
                "REGISTRATION-FORM_SHOW_ERRORS",
                params
            )
        }
    }

    private fun validateField(): List<String> {
        val errors = ArrayList<String>()
        if (binding.editTextPhoneOrEmail.text.isNullOrEmpty()) {
            val error = "Введите телефон или Email"
            binding.textInputPhoneOrEmail.error = error
            errors.add(error)
        }
        return errors
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // invisible keeps the content's layout space while the spinner shows, so the screen does
        // not jump.
        if (isLoading) {
            binding.loading.show()
            binding.grContent.invisible()
        } else {
            binding.loading.gone()
            binding.grContent.show()
        }
    }

    private fun onUseRegister() {
        // The result is set before finish so the caller receives RESULT_OK. The activity finishes
        // even after navigating to the about-yourself screen in the vacancy flow.
        requireActivity().setResult(Activity.RESULT_OK)
        if (forVacancy) {
            findNavController().safeNavigate(
                LoginFragmentDirections.actionLoginFragmentToRegistrationAboutYourselfActivity(
                    binding.editTextPhoneOrEmail.text.toString(),
                    vacancyId
                )
            )
        }
        activity?.finish()
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)
        // Takes the first distinct error bound to the login field. If there is none, the error
        // becomes null and any earlier message on the input is cleared.
        val errors = apiV4Error.errorsDistinct()
        val loginError = errors?.firstOrNull { error ->
            error.field == ERROR_FIELD_LOGIN
        }
        binding.textInputPhoneOrEmail.error = loginError?.userMessage
        with(apiV4Error) {
            globalError?.let { activity?.displayError(it) }
        }

        // Checks the full errors list for a code meaning the account exists and a code was already
        // sent. A match opens the verification screen with the entered text and true, and error
        // analytics are skipped.
        val errorSend = apiV4Error.errors?.firstOrNull {
            it.code == "EMAIL_ALREADY_EXISTS_CODE_SENT" ||
                    it.code == "PHONE_ALREADY_EXISTS_CODE_SENT"
        }

        if (errorSend != null) {
            findNavController().safeNavigate(
                LoginFragmentDirections.actionIntroAuthFragmentToRegistrationVerificationCodeFragment(
                    binding.editTextPhoneOrEmail.text.toString(),
                    true
                )
            )
        } else {
            sendAnalyticsError(apiV4Error)
        }
    }

    /**
     * Public, so it can be called from outside. The isAdded check keeps it from touching the view
     * model before the fragment is attached.
     */
    fun onSelected() {
        if (isAdded) {
            viewModel.getEmailOrPhone_2()
        }
    }

    /**
     * Logs only vacancyIdParams, unlike the form click and error events, which also carry
     * searchIdParams.
     */
    private fun sendAnalyticsClickSignUp() {
        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_CLICK_LOGIN",
            vacancyIdParams
        )
    }

    private fun sendAnalyticsClickForm() {
        val params = vacancyIdParams + searchIdParams
        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_CLICK_FORM",
            params
        )
    }

    private fun sendAnalyticsError(apiV4Error: ApiV4ErrorResponse) {
        // Adding the maps left to right gives, for example, {"vacancy_id" to 42, "errors" to the
        // server errors as text, "search_id" to "abc"}.
        val params = vacancyIdParams +
                mapOf("errors" to apiV4Error.toAnalyticsString()) + searchIdParams
        analyticWrapper.logEvent(
            TAG,
            "REGISTRATION-FORM_SHOW_ERRORS",
            params
        )
    }
}
