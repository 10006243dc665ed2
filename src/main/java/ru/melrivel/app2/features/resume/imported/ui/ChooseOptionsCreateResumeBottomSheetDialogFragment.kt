/*
 * A bottom sheet in which tapping the title or the subtitle closes the sheet. Neither tap goes
 * through a view model. The sheet also declares a Koin view model built with the source navigation
 * argument.
 */
package ru.melrivel.app2.features.resume.imported.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import elbetra.ChooseOptionsViewModel
import elbetra.ElbeTraViewModel
import app.resume.imported.ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs
import ru.melrivel.app2.features.resume.imported.R
import ru.melrivel.app2.features.resume.imported.databinding.ChooseOptionsResumeCreateBottomSheetDialogBinding
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment

class ChooseOptionsCreateResumeBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ChooseOptionsViewModel>() {

    override val layoutId: Int = R.layout.choose_options_resume_create_bottom_sheet_dialog

    /**
     * Koin builds this view model lazily, so navArgs, declared below, is only read at first
     * access, after the fragment's arguments are in place.
     */
    private val viewModel by viewModel<ElbeTraViewModel> {
        parametersOf(
            navArgs.source
        )
    }

    private val binding by viewBinding(ChooseOptionsResumeCreateBottomSheetDialogBinding::bind)
    private val navArgs by navArgs<ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Both text views act as close buttons, and they dismiss the sheet directly.
            subtitleView.setOnClickListener {
                dismiss()
            }
            titleView.setOnClickListener {
                dismiss()
            }
        }
    }

}
