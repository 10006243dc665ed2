/*
 * Registration intro screen that collects a phone number in a masked field and passes it to the
 * screen's view model on submit. It shows a progress bar in place of the form while the view model
 * reports loading. When the view model signals navigation, it moves on to the next intro screen.
 * An API error saying a code was already sent routes to the verification code screen instead.
 * Registration success reported by either this screen's view model or the activity-shared one, as
 * well as a tap on "not now", calls notShowScreenAgain; each step also logs an analytics event.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.features.authorization.ui.views.OfferTextView
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.intro.activity.IntroActivityViewModel
import ru.melrivel.app2.ui.screen.intro.activity.IntroActivityViewModelImpl

class IntroAuthFragment : ScreenOpenDetectorFragment<IntroAuthFragmentViewModel>() {

    /**
     * Used as the source name for every analytics event and passed as the third argument to the
     * verification code screen.
     */
    private val TAG = IntroAuthFragment::class.java.simpleName

    override val viewModel: IntroAuthFragmentViewModel by viewModel<IntroAuthFragmentViewModelImpl>()

    /**
     * Resolved from the host activity's scope, so a registration success reported anywhere in that
     * activity also reaches this screen.
     */
    private val introActivityViewModel: IntroActivityViewModel by sharedViewModel<IntroActivityViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_layout_intro_auth

    /**
     * These observers use the fragment itself as owner, so they are registered once per fragment
     * instance and survive view recreation; the page-show event is likewise logged once per
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendAnalyticsShowPage()
        viewModel.isSuccessRegistration.observe(this, Observer<Boolean> { result ->
            if (result) {
                viewModel.notShowScreenAgain()
            }
        })
        introActivityViewModel.isSuccessRegistration.observe(this, Observer<Boolean> { result ->
            if (result) {
                viewModel.notShowScreenAgain()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OfferTextView>(R.id.offerText).setResponseTextOffer()

        // Observed with viewLifecycleOwner, so each new view replaces the previous observer; the
        // destination check keeps only the first navigation.
        viewModel.navigationNextScreen.observe(viewLifecycleOwner, Observer {
            // If no navController is available, the navigation event is dropped.
            navController?.let { navController ->
                if (navController.currentDestination?.id == R.id.IntroAuth) {
                    navController.navigate(
                        IntroAuthFragmentDirections.actionIntroAuthToIntroJobNearFragment()
                    )
                }
            }
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> { isLoading ->
            showProgressBar(isLoading)
        })

        // Hides the keyboard first and sends the field text exactly as displayed, mask characters
        // included.
        requireView().findViewById<MaterialButton>(R.id.sendPhone).setOnClickListener {
            requireActivity().hideKeyboard()
            sendAnalyticsClickSubmit()
            viewModel.sendPhone(requireView().findViewById<MaskedEditText>(R.id.editText_phone).text.toString())
        }

        requireView().findViewById<TextView>(R.id.notNow).setOnClickListener {
            sendAnalyticsClickNotNow()
            viewModel.notShowScreenAgain()
        }

        // Focused field is masked with the +7 prefix, unfocused field with a plain digit mask
        requireView().findViewById<MaskedEditText>(R.id.editText_phone).setOnFocusChangeListener { _, hasFocus ->
            requireView().findViewById<MaskedEditText>(R.id.editText_phone).let { editText ->
                if (hasFocus) {
                    // Reformats the current text and drops a leading "+7", because the focused
                    // mask supplies that prefix itself and would otherwise repeat it.
                    val text = editText.text.toString()
                    var newText = Utils.formatPhone(text)
                    if (newText.startsWith("+7")) newText = newText.substring(2)
                    editText.setMask("+7 ### ### ## ##")
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).setText(newText)
                    // Logged on every focus gain, so repeated taps into the field log repeated
                    // events.
                    sendAnalyticsClickForm()
                } else {
                    val text = editText.text.toString()
                    var newText = Utils.formatPhone(text)
                    // Only the country prefix is left, treat as empty
                    if (newText.length == 2) newText = ""
                    editText.setMask("## ### ### ## ##")
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).setText(newText)
                }
            }
        }
    }

    /**
     * The progress bar and the two content groups are always toggled in opposite directions, so
     * the form is hidden while loading.
     */
    private fun showProgressBar(isShow: Boolean) {
        if (isShow) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).show()
            requireView().findViewById<Group>(R.id.content).hide()
            requireView().findViewById<Group>(R.id.content_text).hide()
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
            requireView().findViewById<Group>(R.id.content).show()
            requireView().findViewById<Group>(R.id.content_text).show()
        }
    }

    /**
     * A code-already-sent error takes priority and opens the verification code screen with the
     * current field text. An invalid-format error shows a localized message. Any other error goes
     * to the base handler.
     */
    override fun onApiV4ErrorOccurred(apiV4Error: ApiV4ErrorResponse) {
        if (apiV4Error.errors?.find { apiError -> apiError.code == "PHONE_ALREADY_EXISTS_CODE_SENT" } != null) {
            navController?.navigate(
                IntroAuthFragmentDirections.actionIntroAuthFragmentToRegistrationVerificationCodeFragment(
                    requireView().findViewById<MaskedEditText>(R.id.editText_phone).text.toString(), false, TAG
                )
            )
        } else {
            // An error list that is null or holds neither known code falls through to the base
            // handler.
            if (apiV4Error.errors?.find { apiError -> apiError.code == "PHONE_INVALID_FORMAT" } != null) {
                activity?.displayError(getString(R.string.invalid_phone_number))
            } else {
                super.onApiV4ErrorOccurred(apiV4Error)
            }
            // Restores the form on both non-navigation branches; the code-already-sent branch
            // leaves the progress bar as it is.
            showProgressBar(false)
            sendAnalyticsErrIntroAuth(apiV4Error)
        }
    }

    private fun sendAnalyticsErrIntroAuth(apiV4Error: ApiV4ErrorResponse) {
        // The event carries a single "errors" entry holding the response's own analytics string.
        val params = mutableMapOf<String, Any>().apply {
            put("errors", apiV4Error.toAnalyticsString())
        }
        abTestAnalyticsManager.logEvent(TAG, "INTRO-REGISTER_SHOW_ERRORS", params)
    }

    private fun sendAnalyticsClickForm() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-REGISTER_CLICK_FORM")
    }

    private fun sendAnalyticsClickNotNow() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-REGISTER_CLICK_NOT-NOW")
    }

    private fun sendAnalyticsClickSubmit() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-REGISTER_CLICK_SUBMIT")
    }

    private fun sendAnalyticsShowPage() {
        abTestAnalyticsManager.logEvent(TAG, "INTRO-REGISTER_SHOW_PAGE")
    }
}
