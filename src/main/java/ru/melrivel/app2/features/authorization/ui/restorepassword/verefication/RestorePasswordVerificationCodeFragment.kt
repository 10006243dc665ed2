/*
 * Drives a screen where the user enters a short code, sent to their email or phone, to restore a
 * password. Text typed into the pin field goes to the view model once it reaches four characters;
 * the verified LiveData then navigates on to password creation, and an API error unlocks the field
 * again. A label either takes a click to request a new code or, after a resend, shows a countdown
 * held in timerDisposable that turns it back into a resend link when done. Most steps log
 * analytics events that carry the vacancy id when it is positive.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword.verefication

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.extensions.showKeyboard
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.onTextChanged
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentVerificationCodeBinding
import ru.melrivel.app2.features.authorization.presentation.restorepassword.verefication.RestorePasswordVerificationCodeFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.restorepassword.verefication.RestorePasswordVerificationCodeFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import java.util.concurrent.TimeUnit

class RestorePasswordVerificationCodeFragment : BaseVMFragment<RestorePasswordVerificationCodeFragmentViewModel, FragmentVerificationCodeBinding>() {

    companion object {
        /**
         * Countdown length in seconds, and also the first number shown right after a resend.
         */
        private const val TIMER_COUNT: Long = 30
        /**
         * Only an error whose field equals this value has its user message shown.
         */
        private const val ERROR_FIELD_ACCESS_CODE = "request.access_code"
        private const val PIN_LENGTH = 4
    }

    override val binding by viewBind(FragmentVerificationCodeBinding::bind)
    override val increaseScreenCountForRating: Boolean = false

    override val layoutId: Int
        get() = R.layout.fragment_verification_code

    private val TAG = RestorePasswordVerificationCodeFragment::class.java.simpleName

    override val viewModel: RestorePasswordVerificationCodeFragmentViewModel by viewModel<RestorePasswordVerificationCodeFragmentViewModelImpl>()

    private val args: RestorePasswordVerificationCodeFragmentArgs by navArgs()

    /**
     * True until the first interaction with the form, so sendAnalyticsClickForm logs its event
     * only once per fragment instance.
     */
    private var startEnterCode: Boolean = true
    /**
     * Holds "vacancy_id" only for a positive id; zero or a negative id gives an empty map, so
     * events are logged without it.
     */
    private val vacancyIdParams: Map<String, Int> by lazy {
        args.vacancyId.takeIf { it > 0 }?.let { mapOf("vacancy_id" to it) }.orEmpty()
    }

    /**
     * Starts out already disposed, so the dispose calls in onCodeResent and onDestroyView need no
     * null check before a timer exists.
     */
    private var timerDisposable: Disposable = Disposables.disposed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_SHOW_PAGE", vacancyIdParams)
        binding.editPhoneOrEmail.text =
            HtmlCompat.fromHtml(editPhoneOrEmailText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.editPhoneOrEmail.setOnClickListener {
            analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_CLICK_CHANGE-LOGIN", vacancyIdParams)
            findNavController().navigateUp()
        }

        viewModel.isLoading().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.codeResentData.observe(viewLifecycleOwner) {
            analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_SUCCESS_CODE-SENT", vacancyIdParams)
            onCodeResent()
        }
        viewModel.codeVerifiedData.observe(viewLifecycleOwner) {
            // Пользователь прошел верификацию
            analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_SUCCESS_LOGIN", vacancyIdParams)
            findNavController().safeNavigate(
                RestorePasswordVerificationCodeFragmentDirections
                    .actionRestorePasswordVerificationCodeFragmentToCreatePasswordFragment(args.vacancyId)
            )
        }

        // The label starts in resend mode with no countdown, and stays so until codeResentData
        // fires.
        enableResendButton()

        binding.txtPinEntry.apply {
            onTextChanged { if (it != null) onPinChanged(it.toString()) }
            setOnClickListener {
                sendAnalyticsClickForm()
            }

            // Focus and keyboard are posted to the view's queue, so they run after onViewCreated
            // has returned.
            post {
                binding.txtPinEntry.requestFocus()
                requireActivity().showKeyboard()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its callbacks no longer write to this view's binding.
        timerDisposable.dispose()
        requireActivity().hideKeyboard()
    }

    private fun onPinChanged(pin: String) {
        sendAnalyticsClickForm()
        // Typing the fourth digit gives length 4 and submits; a longer pasted text also submits,
        // whole. The pin is already captured, so clearing the field fires onTextChanged with an
        // empty string, which is below the limit and does nothing. Disabling the field blocks a
        // second submission until onApiV4ErrorOccurred enables it again.
        if (pin.length >= PIN_LENGTH) {
            binding.txtPinEntry.text?.clear()
            binding.txtPinEntry.isEnabled = false

            viewModel.checkCode(args.login, pin)
            sendAnalyticsCodeSubmit()
        }
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)
        // Shows at most one message, from the first error on the access-code field; if the list is
        // null or has no such error, nothing is displayed.
        apiV4Error.errorsDistinct()
            ?.find { it.field == ERROR_FIELD_ACCESS_CODE }
            ?.userMessage
            ?.let {
                activity?.displayError(it)
            }
        // Input is re-enabled after any API error, whether or not a message was shown.
        binding.txtPinEntry.isEnabled = true
        sendAnalyticsErrCheckCode(apiV4Error)
    }

    private fun onCodeResent() {
        // Removes the click handler so no further code can be requested while the countdown runs.
        binding.labelCodeSentInfo.setOnClickListener(null)
        binding.labelCodeSentInfo.text = HtmlCompat.fromHtml(
            getString(
                R.string.we_sent_code_to_s_resend_in_d,
                loginTypeString,
                args.login,
                TIMER_COUNT
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // Disposing any running timer first keeps repeated resends from stacking countdowns that
        // would both write the label.
        timerDisposable.run {
            dispose()
            // intervalRange emits 0 through TIMER_COUNT - 1, the first at once and then one per
            // second, so the shown value runs from 30 down to 1; on completion enableResendButton
            // restores the clickable label.
            timerDisposable = Observable
                .intervalRange(0, TIMER_COUNT, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { enableResendButton() }
                .subscribe { time: Long ->
                    binding.labelCodeSentInfo.text = HtmlCompat.fromHtml(
                        getString(
                            R.string.we_sent_code_to_s_resend_in_d,
                            loginTypeString,
                            args.login,
                            TIMER_COUNT - time
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
        }
    }

    private val typeLogin
        get() =
            when {
                // Any login that matches Android's email pattern counts as email; every other
                // value, malformed input included, is treated as a phone number.
                Patterns.EMAIL_ADDRESS.matcher(args.login).matches() -> "email"
                else -> "phone"
            }

    private val loginTypeString: String
        get() =
            when {
                typeLogin == "email" -> getString(R.string.to_address)
                else -> getString(R.string.to_phone_number)
            }

    private val editPhoneOrEmailText: String
        get() =
            when {
                typeLogin == "email" -> getString(R.string.edit_email_verify_code)
                else -> getString(R.string.edit_phone_verify_code)
            }

    /**
     * Puts the label in its idle state: text with no countdown and a click that requests a new
     * code; the countdown only starts once codeResentData fires.
     */
    private fun enableResendButton() {
        binding.labelCodeSentInfo.text = HtmlCompat.fromHtml(
            getString(
                R.string.we_sent_code_to_s_s,
                loginTypeString,
                args.login
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        binding.labelCodeSentInfo.setOnClickListener {
            sendAnalyticsClickResendCode()
            viewModel.requestCode(args.login)
        }
    }

    /**
     * Loading hides the whole content, pin field included, behind the progress view.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                binding.progress.show()
                binding.content.gone()
            }
            false -> {
                binding.progress.gone()
                binding.content.show()
            }
        }
    }

    private fun sendAnalyticsClickResendCode() {
        analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_CLICK_RESEND-CODE", vacancyIdParams)
    }

    private fun sendAnalyticsErrCheckCode(apiV4Error: ApiV4ErrorResponse) {
        // The plus operator builds a new map, so vacancyIdParams itself stays unchanged; an
        // id-less map yields only the "errors" entry.
        val newParams = vacancyIdParams + ("errors" to (apiV4Error.toAnalyticsString()))
        analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_SHOW_ERRORS", newParams)
    }

    private fun sendAnalyticsCodeSubmit() {
        analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_CLICK_SUBMIT", vacancyIdParams)
    }

    private fun sendAnalyticsClickForm() {
        // Called both on typing and on clicks, so whichever comes first logs the event and clears
        // the flag.
        if (startEnterCode) {
            analyticWrapper.logEvent(TAG, "CODE-CONFIRM-FORM_CLICK_FORM", vacancyIdParams)
            startEnterCode = false
        }
    }
}
