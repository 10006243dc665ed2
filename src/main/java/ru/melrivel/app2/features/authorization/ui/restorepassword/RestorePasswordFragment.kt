/*
 * Shows a form where the user enters a login to request a password-restore code, with the field
 * prefilled from navigation arguments. The recover button trims the input and passes it to the
 * fragment view model. Its loading LiveData switches between the progress view and the content,
 * and any resultData emission moves on to the verification-code screen with the same login and
 * vacancy id. Back, toolbar-up and the registration link each set the shared activity view model's
 * registrationNavigate flag before navigating up. Login field errors from the API appear on the
 * input, and each user step logs an analytics event.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentRestorePasswordBinding
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl
import ru.melrivel.app2.features.authorization.presentation.restorepassword.RestorePasswordFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.restorepassword.RestorePasswordFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

class RestorePasswordFragment :
    BaseVMFragment<RestorePasswordFragmentViewModel, FragmentRestorePasswordBinding>() {

    companion object {
        /**
         * Field name matched against API v4 error entries to choose the message shown under the
         * login input.
         */
        private const val ERROR_FIELD_LOGIN = "request.login"
    }

    override val binding by viewBind(FragmentRestorePasswordBinding::bind)
    override val viewModel: RestorePasswordFragmentViewModel by viewModel<RestorePasswordFragmentViewModelImpl>()
    /**
     * Scoped to the hosting activity, so values written to it here are visible to other fragments
     * that share the same activity view model.
     */
    private val viewModelActivity: LoginActivityViewModel by sharedViewModel<LoginActivityViewModelImpl>()

    private val TAG = RestorePasswordFragment::class.java.simpleName
    private val args by navArgs<RestorePasswordFragmentArgs>()

    /**
     * Computed once, on first access, from the navigation args. A vacancy id of 7 gives
     * {"vacancy_id": 7}. The default -1, or 0, gives an empty map, so the key is left out of every
     * analytics event.
     */
    private val vacancyIdParams: Map<String, Int> by lazy {
        val vacId = args.vacancyId
        if (vacId > 0) {
            mapOf("vacancy_id" to vacId)
        } else {
            emptyMap()
        }
    }

    override val layoutId: Int = R.layout.fragment_restore_password
    override val increaseScreenCountForRating = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is bound to this fragment's lifecycle. Pressing back marks registration as
        // not chosen before going up, in the same way as the toolbar handler.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModelActivity.registrationNavigate().value = false
                findNavController().navigateUp()
            }

        })
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        toolbar.setNavigationOnClickListener {
            viewModelActivity.registrationNavigate().value = false
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendAnalyticsShowPage()
        viewModel.isLoading()
            .observe(viewLifecycleOwner, { state -> onLoadingChanged(state) })
        // Any emission counts as a successful code request, and the emitted value itself is
        // ignored.
        viewModel.resultData
            .observe(viewLifecycleOwner, { onCodeSent() })

        binding.buttonRecover.setOnClickListener {
            sendAnalyticsClickRecover()
            onContinueClicked()
        }

        binding.goToRegistration.setOnClickListener {
            // Setting true records that the user chose registration before this screen is left.
            viewModelActivity.registrationNavigate().value = true
            findNavController().navigateUp()
        }

        initView()

        // Only gaining focus is logged. Losing focus sends nothing.
        binding.login.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                sendAnalyticsClickLoginForm()
            }
        }
    }

    override fun onStop() {
        // The keyboard is hidden before super.onStop, while the binding is still in use.
        binding.login.hideKeyboard()
        super.onStop()
    }

    private fun initView() {
        binding.login.setText(args.login)
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)

        // If errorsDistinct returns null, or no entry has the login field, the result is null.
        val loginErrorMsg = apiV4Error.errorsDistinct()
            ?.firstOrNull { it.field == ERROR_FIELD_LOGIN }

        // A null message clears any earlier error, so a response with no login error removes the
        // old text.
        binding.textInputPhoneOrEmail.error = loginErrorMsg?.userMessage
        sendAnalyticsLoginError(apiV4Error)

    }

    private fun onContinueClicked() {
        binding.login.hideKeyboard()
        viewModel.requestCode(binding.login.text.toString().trim())
    }

    private fun onCodeSent() {
        sendAnalyticsCodeSendSuccessful()
        // The login is re-read and trimmed the same way as in onContinueClicked, and the vacancy
        // id is passed through unchanged.
        findNavController().safeNavigate(
            RestorePasswordFragmentDirections.actionRestorePasswordFragmentToRestorePasswordVerificationCodeFragment(
                binding.login.text.toString().trim(),
                args.vacancyId
            )
        )
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Progress and content are never visible at the same time.
        if (isLoading) {
            binding.progress.show()
            binding.content.gone()
        } else {
            binding.progress.gone()
            binding.content.show()
        }
    }

    private fun sendAnalyticsLoginError(apiV4Error: ApiV4ErrorResponse) {
        val params = mapOf("errors" to apiV4Error.toAnalyticsString())
        // Map plus adds the "errors" key to the vacancy params. On duplicate keys, the right-hand
        // value wins.
        analyticWrapper.logEvent(TAG, "RESTORE-ACCESS-FORM_SHOW_ERRORS", vacancyIdParams + params)
    }

    private fun sendAnalyticsCodeSendSuccessful() {
        analyticWrapper.logEvent(TAG, "RESTORE-ACCESS-FORM_SUCCESS_CODE-SENT", vacancyIdParams)
    }

    private fun sendAnalyticsClickLoginForm() {
        analyticWrapper.logEvent(TAG, "RESTORE-ACCESS-FORM_CLICK_FORM", vacancyIdParams)
    }

    private fun sendAnalyticsClickRecover() {
        analyticWrapper.logEvent(TAG, "RESTORE-ACCESS-FORM_CLICK_SUBMIT", vacancyIdParams)
    }

    private fun sendAnalyticsShowPage() {
        analyticWrapper.logEvent(TAG, "RESTORE-ACCESS-FORM_SHOW_PAGE", vacancyIdParams)
    }

}
