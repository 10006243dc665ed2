/*
 * A login-prompt bottom sheet that fills a shared information layout with a title, a description
 * and one "next" button. When the view is created, it reports the show to the view model and binds
 * the texts. The button is wired to the view model's accept handler.
 */
package ru.melrivel.app2.ui.screen.loginmotivation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import loginmotivationui.LoginMotivationDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.databinding.DialogInformationBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import viewutils.ViewExtensions

class LoginMotivationDialogFragment : BaseVMBottomSheetDialogFragment<LoginMotivationDialogViewModel>() {

    override val layoutId: Int = R.layout.dialog_information
    private val viewModel: LoginMotivationDialogViewModel by viewModel()
    /**
     * The binding is built from requireView, so it is usable only once the view exists, from
     * onViewCreated on.
     */
    private val binding: DialogInformationBinding by ViewExtensions.viewBindingFragment(this) { fragment: Fragment ->
        DialogInformationBinding.bind(fragment.requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be chosen before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onShow()
        with(binding) {
            ViewExtensions.applyText(tvTitle, getString(R.string.message_login_dialog_title))
            ViewExtensions.applyText(tvDescription, getString(R.string.message_login_dialog_description))
            btnAccept.run {
                visibility = View.VISIBLE
                setText(getString(R.string.button_next))
                setOnClickListener {
                    viewModel.onAccept()
                }
            }
        }
    }
}
