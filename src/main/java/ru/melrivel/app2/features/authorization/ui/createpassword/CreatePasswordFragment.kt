/*
 * Shows the screen for creating a password, taking a vacancy id from navigation arguments and
 * handing it to the view model. Button clicks and field focus events go to the view model, which
 * reports loading, service errors, validation errors and success back through observed streams.
 * Validation errors are shown on the matching input fields and sent back to the view model as
 * text. Success and the skip button both close the host activity.
 */
package ru.melrivel.app2.features.authorization.ui.createpassword

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.extension.hideKeyboard
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4ErrorResponse
import ru.melrivel.app2.components.ui.extensions.autoHideError
import ru.melrivel.app2.databinding.FragmentCreatePasswordBinding
import ru.melrivel.app2.features.authorization.presentation.createpassword.CreatePasswordFragmentViewModel
import ru.melrivel.app2.features.authorization.presentation.createpassword.CreatePasswordFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.shared.usecase.password.EmptyStringException
import ru.melrivel.app2.shared.usecase.password.EqualityException

class CreatePasswordFragment : BaseVMFragment<CreatePasswordFragmentViewModel, FragmentCreatePasswordBinding>() {

    override val binding by viewBind(FragmentCreatePasswordBinding::bind)

    private val TAG = CreatePasswordFragment::class.java.simpleName

    private val args: CreatePasswordFragmentArgs by navArgs()
    /**
     * The view model is built with args.vacancyId as its parameter, which passwordFragmentModule
     * unpacks as the destructured vacancyId, so the order and type of parametersOf must match that
     * module.
     */
    override val viewModel: CreatePasswordFragmentViewModel by viewModel<CreatePasswordFragmentViewModelImpl> { parametersOf(args.vacancyId) }

    override val increaseScreenCountForRating: Boolean = false

    companion object {
        private const val PASS_ERROR = "Password field is blank"
        private const val RE_PASS_ERROR = "Repeated password field is blank"
        private const val MATCH_ERROR = "Passwords do not match"
    }

    override val layoutId: Int
        get() = R.layout.fragment_create_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordContainer.autoHideError()
        binding.passwordRepeatContainer.autoHideError()

        // Content and progress are always shown as opposites, so exactly one of them is visible.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.content.isVisible = !isLoading
            binding.progress.isVisible = isLoading
        }
        viewModel.serviceError.observe(viewLifecycleOwner) { errorResponse: ApiV4ErrorResponse ->
            activity?.hideKeyboard()
            // Only the first error's userMessage is shown; if the list is null or empty, or that
            // message is null, nothing is displayed.
            errorResponse.errors?.firstOrNull()?.userMessage?.let {
                activity?.displayError(it)
            }
        }

        viewModel.passwordError.observe(viewLifecycleOwner, { t ->
            when (t) {
                is EmptyStringException -> {
                    // The exception does not say which field was empty, so both fields are checked
                    // again against their current text. For example, with both empty, both
                    // containers get an error and the reported text is "Password field is blank,
                    // Repeated password field is blank".
                    val erroredFields = mutableListOf<String>()
                    if (binding.password.text.toString().trim().isEmpty()) {
                        binding.passwordContainer.error = getString(R.string.pass_cannot_be_empty)
                        erroredFields.add(PASS_ERROR)
                    }
                    if (binding.passwordRepeat.text.toString().trim().isEmpty()) {
                        binding.passwordRepeatContainer.error = getString(R.string.pass_cannot_be_empty)
                        erroredFields.add(RE_PASS_ERROR)
                    }
                    viewModel.onReceivePasswordChangeError(erroredFields.joinToString())
                }
                is EqualityException -> {
                    // A mismatch is marked only on the repeat field, and the fixed MATCH_ERROR
                    // text is reported to the view model.
                    binding.passwordRepeatContainer.error = getString(R.string.pass_should_be_equal)
                    viewModel.onReceivePasswordChangeError(MATCH_ERROR)
                }
                else -> {
                    // Any other error is only printed, and no field error is shown.
                    t.printStackTrace()
                }
            }
        })

        viewModel.isSuccess.observe(viewLifecycleOwner) {
            // Success closes the host activity; if the fragment is no longer attached, nothing
            // happens.
            val act = activity ?: return@observe
            act.finish()
        }

        binding.skip.setOnClickListener {
            // The view model is told about the cancel before the activity is finished.
            viewModel.onCancelChangePasswordClick()
            activity?.finish()
        }

        binding.send.setOnClickListener {
            // The values are trimmed here in the same way as in the empty-field check above, so
            // that check matches what was sent.
            val newPass = binding.password.text.toString().trim()
            val newPassRepeated = binding.passwordRepeat.text.toString().trim()

            viewModel.changePassword(newPass, newPassRepeated)
            // Moving focus to the repeat field gives findFocus a view to pass to hideKeyboard.
            binding.passwordRepeat.requestFocus()
            activity?.hideKeyboard(binding.passwordRepeatContainer.findFocus())
        }

        // Only gaining focus notifies the view model; losing focus is ignored.
        binding.password.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@OnFocusChangeListener
            viewModel.onChangePasswordClickForm()
        }

        binding.passwordRepeat.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@OnFocusChangeListener
            viewModel.onChangePasswordClickForm()
        }
    }
}
