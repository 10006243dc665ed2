/*
 * Base screen for entering a new password. Subclasses supply the screen kind, title, access code,
 * source, helper text and navigation action. The view model is created through Koin from those
 * values. onViewCreated then sets the icons and texts from them, sends edits and the continue tap
 * to the view model, and observes password errors and loading state back into the views.
 * Subclasses can use resolveHelperText to fall back to the default password rules.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.onTextChanged
import ru.melrivel.app2.components.ui.extensions.showKeyboard
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.databinding.FragmentChangePasswordBinding
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModel
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.passwordchange.PasswordChangeScreen
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class PasswordChangeFragment :
    BaseVMFragment<PasswordChangeFragmentViewModel, FragmentChangePasswordBinding>() {

    /**
     * Creation is lazy, so the abstract properties are read on first access, in onViewCreated. A
     * null access code or source is passed as an empty string.
     */
    override val viewModel: PasswordChangeFragmentViewModel by viewModel<PasswordChangeFragmentViewModelImpl> {
        parametersOf(screen, accessCode.orEmpty(), source.orEmpty())
    }

    abstract val screen: PasswordChangeScreen
    abstract val title: String
    abstract val accessCode: String?
    abstract val source: String?
    abstract val helperText: String

    /**
     * The default NONE keeps the offer text hidden in both the initial setup and the focus
     * listener.
     */
    open val offerText: OfferText = OfferText.NONE
    /**
     * The default null hides tvDescription in onViewCreated.
     */
    open val description: String?
        get() = null

    override val binding: FragmentChangePasswordBinding by viewBindingFragment(FragmentChangePasswordBinding::bind)

    override val layoutId: Int = R.layout.fragment_change_password

    abstract val navigationAction: NavigationAction

    enum class NavigationAction { BACK, CLOSE, NONE }
    enum class OfferText { REGISTRATION, NONE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BACK and CLOSE differ only in which icon is shown, since both call onCloseClick. NONE
        // hides both icons and sets no listener.
        when (navigationAction) {
            NavigationAction.BACK -> {
                binding.ivClose.isVisible = false
                binding.ivBack.isVisible = true
                binding.ivBack.setOnClickListener {
                    viewModel.onCloseClick()
                }
            }
            NavigationAction.CLOSE -> {
                binding.ivBack.isVisible = false
                binding.ivClose.isVisible = true
                binding.ivClose.setOnClickListener {
                    viewModel.onCloseClick()
                }
            }
            NavigationAction.NONE -> {
                binding.ivBack.isVisible = false
                binding.ivClose.isVisible = false
            }
        }

        binding.tvTitle.text = title
        binding.tilPassword.helperText = helperText

        binding.etPassword.apply {
            // The stored value is restored before the text listener is attached, so the restore is
            // not reported back as a change.
            setText(viewModel.newPassword.value)
            onTextChanged { viewModel.onPasswordChange(it?.toString()) }
            // This listener keeps tvOffer hidden when offerText is NONE, since it checks
            // offerText.
            setOnFocusChangeListener { _, hasFocus ->

                val visibility = if (offerText == OfferText.NONE || hasFocus || text?.isEmpty() == false) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.tvOffer.visibility = visibility
            }
        }
        // Sets the starting visibility, which the focus listener replaces on the next focus
        // change.
        when (offerText) {
            OfferText.REGISTRATION -> binding.tvOffer.isVisible = true
            OfferText.NONE -> binding.tvOffer.isVisible = false
        }


        binding.tvDescription.text = description
        binding.tvDescription.isVisible = description != null
        binding.btnContinue.setOnClickListener {
            // The helper text shown under the field is passed along with the confirm tap.
            viewModel.onConfirmClick(helperText)
        }
        // A null error clears the message on the input layout.
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.tilPassword.error = error
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the container's layout space while the progress
            // indicator shows.
            binding.scrollContainer.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            // The keyboard is requested when loading is not running, while the scroll container
            // holding the field is VISIBLE.
            if (!isLoading) showKeyboard(binding.etPassword)
        }
    }

    /** The hint passed in the navigation arguments, or the default password rules. */
    fun resolveHelperText(hint: String?): String = hint.orDefaultPasswordRules()

    /**
     * Null or blank input, such as "  ", yields the rules string resource, while "Min 8" is
     * returned unchanged. getString needs the fragment to be attached.
     */
    fun String?.orDefaultPasswordRules(): String {
        return this?.ifBlank { null } ?: getString(R.string.change_password_password_rules)
    }
}
