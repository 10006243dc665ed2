/*
 * Password login screen: when a contact type is known it fills in the login and shows a phone or
 * email hint, and it passes password edits and button taps to the view model. It also copies the
 * view model's LiveData into the views. Each navigation event carries EnterCodeData, which is
 * packed into a Bundle with the source and sent to the code entry screen.
 */
package ru.melrivel.app2.features.auth.ui.password.login

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.melrivel.app2.components.utils.KeyboardUtils
import java.io.Serializable
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModel
import ru.melrivel.app2.features.auth.R
import ru.melrivel.app2.databinding.FragmentPasswordLoginBinding
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModelImpl
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.auth.domain.entity.LoginContactType
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

class PasswordLoginFragment : BaseVMFragment<PasswordLoginViewModel, FragmentPasswordLoginBinding>() {

    override val layoutId = R.layout.fragment_password_login

    override val binding: FragmentPasswordLoginBinding by viewBinding(FragmentPasswordLoginBinding::bind)

    private val args: PasswordLoginFragmentArgs by navArgs()

    /**
     * Koin resolves this lazily on first access, after arguments are available. It passes login
     * data, activity, source and fragment as positional parameters, so their order matters to the
     * definition that reads them.
     */
    override val viewModel: PasswordLoginViewModel by viewModel<PasswordLoginViewModelImpl> {
        parametersOf(args.loginData, requireActivity(), args.source, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loginContactType = args.loginData.loginContactType
        // With no contact type, both views stay hidden and the login field is not prefilled.
        binding.firstLayout.isVisible = loginContactType != null
        binding.secondLabel.isVisible = loginContactType != null

        loginContactType?.let {
            binding.nameInput.setText(args.loginData.login)
            binding.secondLabel.setText(
                when (it) {
                    LoginContactType.PHONE -> R.string.hint_login_contact_phone
                    LoginContactType.EMAIL -> R.string.hint_login_contact_email
                }
            )
        }

        binding.actionButton.setOnClickListener {
            // The source from the navigation arguments is sent with every submit, together with
            // the current password text.
            viewModel.onChangeClicked(binding.etPassword.text.toString(), args.source)
        }

        binding.firstLabel.setOnClickListener {
            viewModel.onForgotPasswordClicked()
        }

        // count is the number of characters this edit inserted. Typing one letter gives 1, pasting
        // "abc" gives 3, and a deletion gives 0.
        binding.etPassword.addTextChangedListener(
            onTextChanged = { s, _, _, count ->
                viewModel.onTextChanged(s.toString(), count)
            }
        )

        // The clear button is re-evaluated only when focus changes, not on each keystroke.
        binding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.clearButton.isVisible =
                hasFocus && viewModel.showClearIcon(binding.etPassword.text.toString())
        }

        binding.clearButton.setOnClickListener {
            // Clearing the text also fires the text watcher above with an empty string.
            binding.etPassword.text = null
        }

        binding.captchaContent.setOnClickListener {
            // This local toggle can be overwritten whenever isUpdateEnable emits.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
        }

        with(viewModel) {
            navigationEvent.observe(viewLifecycleOwner, ::showForgotPassword)
            passwordFieldError.observe(viewLifecycleOwner) {
                binding.secondLayout.error = it
                // The error is never cleared here; only a new emission replaces it.
                binding.secondLayout.isErrorEnabled = true
            }
            isProgressVisible.observe(viewLifecycleOwner) { progress ->
                binding.progress.isVisible = progress
                binding.passwordContent.isVisible = !progress
                if (progress) {
                    // The keyboard is hidden whenever progress starts, so it does not cover the
                    // progress view.
                    KeyboardUtils.hide(binding.etPassword)
                }
            }
            isCaptchaVisible.observe(viewLifecycleOwner) { visible ->
                binding.captchaContent.isVisible = visible
            }
            isUpdateEnable.observe(viewLifecycleOwner) { enable ->
                binding.checkBox.isChecked = enable
                binding.actionButton.isEnabled = enable
                // The captcha area is enabled only while the action button is disabled. Enabling
                // the action also checks the box.
                binding.captchaContent.isEnabled = !enable
            }
        }
    }

    private fun showForgotPassword(data: EnterCodeData) {
        val navController = findNavController()
        val source = args.source
        // Arguments of the code entry screen
        val bundle = Bundle()
        // The check runs on the class, not on data, so every call takes the same branch.
        // Parcelable is tried first, then Serializable, and otherwise it throws.
        if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            bundle.putParcelable("enterCodeData", data)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
                throw UnsupportedOperationException(
                    EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("enterCodeData", data as Serializable)
        }
        // The keys "enterCodeData" and "source" must match the argument names of the destination
        // screen.
        bundle.putString("source", source)
        navController.safeNavigate(R.id.sessionVerifyFragment, bundle)
    }
}
