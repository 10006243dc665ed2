/*
 * Bottom sheet dialog that lists the fields still missing for a vacancy response and passes taps
 * on its two buttons to a view model. The navigation arguments are copied into MissingFieldsParams
 * and handed to the Koin-created MissingFieldsViewModelImpl. The view model's state is observed
 * and reduced to its fields list. Each new list is rendered as one comma-separated line of
 * localized field names.
 */
package ru.melrivel.app2.features.response.ui.missingfields

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import response.missingfields.MissingFieldsBottomSheetDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.databinding.DialogFragmentMissingFieldsBinding
import ru.melrivel.app2.features.response.presentation.missingfields.MissingFieldsViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import ru.melrivel.app2.components.extensions.capitalize
import viewmodel.MissingFieldsParams
import viewmodel.MissingFieldsViewModel

/**
 * Диалог со списком незаполненных полей для отклика на вакансию
 */
class MissingFieldsBottomSheetDialogFragment : BaseVMBottomSheetDialogFragment<MissingFieldsViewModel>() {

    @get:LayoutRes
    override val layoutId = R.layout.dialog_fragment_missing_fields

    /**
     * This parameters lambda runs only when the view model is first requested, and args is a lazy
     * delegate, so declaring args further down still works.
     */
    private val viewModel: MissingFieldsViewModel by viewModel<MissingFieldsViewModelImpl> {
        parametersOf(
            MissingFieldsParams(
                resumeId = args.resumeId,
                resumePublished = args.resumePublished,
                vacancyData = args.vacancyData,
                fields = args.fields,
                recommendationId = args.recommendationId,
                question = args.question,
                additionalParams = args.additionalParams,
                sourceParams = args.sourceParams,
            )
        )
    }

    private val binding by viewBinding(DialogFragmentMissingFieldsBinding::bind)

    private val args by navArgs<MissingFieldsBottomSheetDialogFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_FRAME removes the default dialog frame so the bottom-sheet theme controls the
        // look.
        setStyle(STYLE_NO_FRAME, R.style.WorkUaTheme_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btn1.setOnClickListener {
                viewModel.onApplyClicked()
            }

            btn2.setOnClickListener {
                viewModel.onAskClicked()
            }
        }

        // Mapping to fields and then applying distinctUntilChanged rebuilds the text only when the
        // list differs by equals from the last one, not on every state emission. Binding to
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.map { it.fields }.distinctUntilChanged().observe(viewLifecycleOwner) { onFieldsChanged(it) }
    }

    private fun onFieldsChanged(fields: List<MissingField>) {
        // Fields without a string mapping give null and are dropped by mapNotNull. For example,
        // GENDER plus an unmapped field plus AGE yields just the gender and age titles joined by
        // ", ". An empty list gives an empty string.
        val fieldsString = fields.mapNotNull { field ->
            val resId = when (field) {
                MissingField.WORK_EXPERIENCE -> R.string.action_resume
                MissingField.GENDER -> R.string.title_gender
                MissingField.BIRTHDAY -> R.string.title_bithday
                MissingField.AGE -> R.string.title_age
                MissingField.NAME -> R.string.title_name
                MissingField.FIRSTNAME -> R.string.title_firstname
                else -> null
            }
            // capitalize is applied to the whole joined string, not to each name.
            resId?.let(::getString)
        }.joinToString(", ").capitalize()

        binding.txtFields.text = fieldsString
    }
}
