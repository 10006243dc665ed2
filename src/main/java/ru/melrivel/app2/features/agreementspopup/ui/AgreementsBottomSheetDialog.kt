/*
 * Shows a bottom-sheet consent dialog with two checkboxes whose subtitles carry clickable, tinted
 * spans, and a continue button that sends both checkbox states to the view model. The view model
 * is obtained through Koin with parameters from the hosting activity. Three observers then drive
 * the screen: user data sets the visibility of two rows, the loading state switches progress on
 * the button, and any message closes the dialog. Every dismissal clears the view model before the
 * base class handles it.
 */
package ru.melrivel.app2.features.agreementspopup.ui

import listeners2.AgreementClickListener
import listeners2.LinkClickListener
import parameters.activityParameters
import app.viewmodel2.ItemsViewModel

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.deleteuser.AutoresponseResponse
import ru.melrivel.app2.features.agreementspopup.R
import ru.melrivel.app2.features.agreementspopup.databinding.BottomSheetDialogAgreementsBinding
import ru.melrivel.app2.features.agreementspopup.presentation.AgreementsPopupViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

internal class AgreementsBottomSheetDialog : BaseVMBottomSheetDialogFragment<ItemsViewModel>() {

    override val layoutId: Int = R.layout.bottom_sheet_dialog_agreements

    val binding by viewBinding(BottomSheetDialogAgreementsBinding::bind)

    /**
     * The property is typed as ItemsViewModel, but Koin builds an AgreementsPopupViewModelImpl.
     * The parameter lambda calls requireActivity, so the first access must happen while the
     * fragment is attached.
     */
    val viewModel: ItemsViewModel by viewModel<AgreementsPopupViewModelImpl> {
        activityParameters(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before DialogFragment builds its dialog, or the
        // frameless bottom-sheet theme is not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onClear runs before super.onDismiss on every dismissal, including the one that a message
        // triggers in onViewCreated.
        viewModel.onClear()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val socialNetwork = getString(R.string.agreements_popup_social_network)
            // The social-network label is appended last, so its span covers only the final
            // socialNetwork.length characters. For example, a 30-character prefix and a
            // 6-character label give the range 30..36.
            val authorizationInSocialNetwork =
                getString(R.string.agreements_popup_authorization_in_social_network) + socialNetwork
            val authorizationInSocialNetworkSpan =
                SpannableStringBuilder(authorizationInSocialNetwork).also {
                    // The click span and the colour span cover the same range, so only the tinted
                    // label reacts to taps.
                    it.setSpan(
                        AgreementClickListener(this@AgreementsBottomSheetDialog),
                        it.length - socialNetwork.length,
                        it.length,
                        0
                    )
                    it.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.teal_4
                            )
                        ),
                        it.length - socialNetwork.length,
                        it.length,
                        0
                    )
                }

            // SPANNABLE keeps the spans set above in the view's text buffer.
            authorizationInSocialNetworkCheckBoxSubtitle.setText(
                authorizationInSocialNetworkSpan,
                TextView.BufferType.SPANNABLE
            )

            val iAgreeWithEverything = getString(
                R.string.agreements_popup_i_agree_with_everything
            )
            val termsOfService = getString(R.string.agreements_popup_terms_of_service)
            // Here the clickable, tinted part is the leading text, 0..iAgreeWithEverything.length,
            // and termsOfService stays plain. For example, 20 + 15 characters give a span over
            // 0..20.
            val iAgreeWithEverythingSpannableSpan =
                SpannableStringBuilder(iAgreeWithEverything + termsOfService).also {
                    it.setSpan(
                        LinkClickListener(this@AgreementsBottomSheetDialog, 0),
                        0,
                        iAgreeWithEverything.length,
                        0
                    )
                    it.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.teal_4
                            )
                        ),
                        0,
                        iAgreeWithEverything.length,
                        0
                    )
                }

            iAgreeWithEverythingCheckBoxSubtitle.setText(
                iAgreeWithEverythingSpannableSpan,
                TextView.BufferType.SPANNABLE
            )

            // LinkMovementMethod passes touches on the text to clickable spans. Without it, the
            // spans above would only be drawn and would not respond.
            iAgreeWithEverythingCheckBoxSubtitle.movementMethod =
                LinkMovementMethod.getInstance()
            authorizationInSocialNetworkCheckBoxSubtitle.movementMethod =
                LinkMovementMethod.getInstance()

            // A tap on a subtitle outside the spans toggles its checkbox, so the whole line acts
            // as a toggle.
            authorizationInSocialNetworkCheckBoxSubtitle.setOnClickListener {
                authorizationInSocialNetworkCheckBox.isChecked =
                    authorizationInSocialNetworkCheckBox.isChecked.not()
            }
            iAgreeWithEverythingCheckBoxSubtitle.setOnClickListener {
                iAgreeWithEverythingCheckBox.isChecked = iAgreeWithEverythingCheckBox.isChecked.not()
            }

            // The button's enabled state follows only iAgreeWithEverythingCheckBox, whichever box
            // changed. The social-network box is passed to onContinueClick but never gates the
            // button.
            authorizationInSocialNetworkCheckBox.setOnCheckedChangeListener { _, _ ->
                practiceButton.isEnabled = iAgreeWithEverythingCheckBox.isChecked
            }
            iAgreeWithEverythingCheckBox.setOnCheckedChangeListener { _, _ ->
                practiceButton.isEnabled = iAgreeWithEverythingCheckBox.isChecked
            }

            // The action runs through the view model with both choices; loading and messages come
            // back through the observers below.
            practiceButton.setOnClickListener {
                viewModel.onContinueClick(
                    iAgreeWithEverythingCheckBox.isChecked,
                    authorizationInSocialNetworkCheckBox.isChecked
                )
            }
        }

        // The observers are tied to viewLifecycleOwner, so they stop delivering when the dialog's
        // view is destroyed.
        viewModel.data.observe(viewLifecycleOwner, ::setData)
        viewModel.liveState.observe(viewLifecycleOwner, ::showLoading)
        // The message content is ignored, and any emission closes the dialog. This runs onDismiss
        // and therefore onClear.
        viewModel.messages.observe(viewLifecycleOwner) { dismiss() }
    }

    private fun setData(dataUser: AutoresponseResponse?) {
        with(binding) {
            // A comparison with false hides the row when the value is true or null (or no user is cached yet), so
            // only an explicit false shows it.
            llSolriRia.isVisible =
                dataUser?.mailingSubscribed == false
            // The same explicit-false rule applies, so a null user hides both rows.
            llDataTransfer.isVisible = dataUser?.dataTransferAllowed == false
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // true shows progress on the continue button, and false hides it again.
        if (isLoading) {
            binding.practiceButton.showProgress()
        } else {
            binding.practiceButton.hideProgress()
        }
    }
}
