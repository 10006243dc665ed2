/*
 * Screen where the user enters the code sent to a registration login. Once enough characters are
 * typed, the entry is cleared and disabled and the code goes to the view model. A successful
 * verification finishes the activity; an API error re-enables the entry and shows any message tied
 * to the access-code field. The label under the entry doubles as a resend button: a successful
 * resend swaps it for a 30-second countdown with no click handler, and enableResendButton restores
 * it when the countdown ends. Keyboard focus on the entry is posted with a delay in onResume and
 * cancelled in onPause.
 */
package ru.melrivel.app2.features.authorization.ui.registration.vereficationcode

import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.findNavController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.extensions.gone
import ru.melrivel.app2.components.ui.extensions.onTextChanged
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentVerificationCodeBinding
import ru.melrivel.app2.features.authorization.presentation.registration.vereficationcode.RegistrationVerificationCodeFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.registration.vereficationcode.RegistrationVerificationCodeFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

open class RegistrationVerificationCodeFragment :
    BaseVMFragment<RegistrationVerificationCodeFragmentViewModel, FragmentVerificationCodeBinding>() {

    companion object {
        /**
         * Only API errors whose field equals this value get their user message shown by this
         * screen.
         */
        private const val ERROR_FIELD_ACCESS_CODE = "request.access_code"
        /**
         * Text of this length or longer counts as a complete code and is submitted at once.
         */
        private const val PIN_LENGTH = 4
        private const val PIN_ENTRY_DELAY = 150L
        /**
         * Used instead of PIN_ENTRY_DELAY on the first resume of a screen opened with isError.
         */
        private const val PIN_ENTRY_WITH_ERROR_DELAY = 2000L
        /**
         * Sets the countdown length and the number of ticks emitted by intervalRange.
         */
        private const val CODE_RESEND_TIMER_SECONDS = 30L

    }

    override val binding by viewBind(FragmentVerificationCodeBinding::bind)

    override val layoutId: Int
        get() = R.layout.fragment_verification_code

    override val increaseScreenCountForRating = false

    override val viewModel: RegistrationVerificationCodeFragmentViewModel by viewModel<RegistrationVerificationCodeFragmentViewModelImpl>()

    private lateinit var args: RegistrationVerificationCodeFragmentArgs

    /**
     * Starts as already disposed, so dispose() in onCodeResent and onDestroyView works before any
     * timer has run.
     */
    private var timerDisposable: Disposable = Disposables.disposed()

    /**
     * A single shared instance lets onPause remove exactly the callback that onResume posted.
     */
    private val pinEntryFocusRunnable = Runnable { binding.txtPinEntry.focus() }
    /**
     * Makes the longer error delay apply once per fragment instance; every later resume uses the
     * short delay.
     */
    private var errorWasShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are read here because onViewCreated and onResume, which run later, both depend on
        // them.
        args = RegistrationVerificationCodeFragmentArgs.fromBundle(arguments ?: Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendAnalyticsShowPage()

        // While loading, the content is hidden and only the progress view shows.
        viewModel.isLoading().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.codeVerifiedData.observe(viewLifecycleOwner) {
            sendAnalyticsSuccessLogin()
            onCodeVerified()
        }
        viewModel.codeResentData.observe(viewLifecycleOwner) {
            sendAnalyticsResendCodeSuccess()
            onCodeResent()
        }

        binding.editPhoneOrEmail.setText(
            Html.fromHtml(getEditPhoneOrEmailText())
        )
        binding.editPhoneOrEmail.setOnClickListener {
            sendAnalyticsClickChangeLogin()
            findNavController().navigateUp()
        }
        enableResendButton()
        // Clearing the field in onPinChanged fires this listener again with an empty string, which
        // is below PIN_LENGTH and submits nothing.
        binding.txtPinEntry.onTextChanged { if (it != null) onPinChanged(it.toString()) }
    }


    override fun onResume() {
        super.onResume()
        // For example, the first resume with isError waits 2000 ms before focusing the entry, and
        // the next resume waits 150 ms.
        if (args.isError && !errorWasShown) {
            binding.txtPinEntry.postDelayed(pinEntryFocusRunnable, PIN_ENTRY_WITH_ERROR_DELAY)
            errorWasShown = true
        } else {
            binding.txtPinEntry.postDelayed(pinEntryFocusRunnable, PIN_ENTRY_DELAY)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending focus from firing while the screen is not in front.
        binding.txtPinEntry.removeCallbacks(pinEntryFocusRunnable)
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the countdown so a late tick or completion cannot touch the binding after the view
        // is gone.
        timerDisposable.dispose()
    }

    private fun onPinChanged(pin: String) {

        sendAnalyticsClickForm()

        // With "1234", the string is complete, so the field is cleared and locked before checkCode
        // runs. The `pin` argument already holds the code, so clearing the field does not lose it.
        if (pin.length >= PIN_LENGTH) {
            binding.txtPinEntry.text?.clear()
            binding.txtPinEntry.isEnabled = false
            viewModel.checkCode(args.login, pin)
            sendAnalyticsClickSubmitCode()
        }
    }

    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        super.onApiV4ErrorOccurred(apiV4Error)
        // A null error list, or no error for the access-code field, shows no message. The entry is
        // re-enabled in every case, so the user can type again.
        val overallError = apiV4Error.errorsDistinct()?.firstOrNull { it.field == ERROR_FIELD_ACCESS_CODE }
        overallError?.let { error ->
            error.userMessage?.let { activity?.displayError(it) }
        }
        binding.txtPinEntry.isEnabled = true
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.progress.show()
            binding.content.gone()
        } else {
            binding.progress.gone()
            binding.content.show()
        }
    }

    /**
     * Open so subclasses can react to verification in a different way than closing the activity.
     */
    open fun onCodeVerified() {
        activity?.finish()
    }

    /**
     * Runs on view creation and again when the countdown completes, each time restoring the resend
     * prompt and its click handler.
     */
    private fun enableResendButton() {
        binding.labelCodeSentInfo.text = Html.fromHtml(
            getString(
                R.string.we_sent_code_to_s_s,
                getLoginTypeString(),
                args.login
            )
        )
        binding.labelCodeSentInfo.setOnClickListener {
            sendAnalyticsClickResendCode()
            viewModel.requestCode(args.login)
        }
    }

    private fun getEditPhoneOrEmailText(): String = if (getTypeLogin() == "email") getString(R.string.edit_email_verify_code) else getString(
        R.string.edit_phone_verify_code)


    /**
     * The click handler is cleared so a resend cannot be requested during the countdown. Any
     * earlier timer is disposed first, so two countdowns never write to the label at once.
     */
    private fun onCodeResent() {
        // print resend info
        binding.labelCodeSentInfo.setOnClickListener(null)
        binding.labelCodeSentInfo.text = Html.fromHtml(
            getString(
                R.string.we_sent_code_to_s_resend_in_d,
                getLoginTypeString(),
                args.login,
                CODE_RESEND_TIMER_SECONDS.toInt()
            )
        )
        // run timer
        timerDisposable.dispose()
        // Emits 0..29 once a second starting at once, so the label counts 30 down to 1; on
        // completion the label and click handler are restored, and onDestroyView disposes it when
        // the view goes away.
        timerDisposable = Observable
            .intervalRange(0, CODE_RESEND_TIMER_SECONDS, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { enableResendButton() } //timer reached end
            .subscribe {
                // update timer
                binding.labelCodeSentInfo.text = Html.fromHtml(
                    getString(
                        R.string.we_sent_code_to_s_resend_in_d,
                        getLoginTypeString(),
                        args.login,
                        (CODE_RESEND_TIMER_SECONDS - it)
                    )
                )
            }
    }

    private fun getLoginTypeString(): String {
        return if (getTypeLogin() == "email") {
            getString(R.string.to_address)
        } else {
            getString(R.string.to_phone_number)
        }
    }

    private fun getTypeLogin(): String {
        return if (Patterns.EMAIL_ADDRESS.matcher(args.login).matches()) "email" else "phone"
    }


    private fun sendAnalyticsClickChangeLogin() {
    }

    private fun sendAnalyticsClickForm() {
    }

    private fun sendAnalyticsClickResendCode() {
    }


    private fun sendAnalyticsClickSubmitCode() {
    }

    private fun sendAnalyticsResendCodeSuccess() {
    }

    private fun sendAnalyticsShowPage() {
    }

    private fun sendAnalyticsSuccessLogin() {
    }

}
