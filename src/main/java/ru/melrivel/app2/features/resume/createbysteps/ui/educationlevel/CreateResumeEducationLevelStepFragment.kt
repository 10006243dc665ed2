/*
 * Supplies the education-level step of step-by-step resume creation. BaseSingleChooseStepFragment
 * drives the list and the single selection. This subclass only provides the view model, the
 * spacing around the header row, and the way each selectable level becomes a list row. Tapping a
 * row hands the same SelectableData back through onChecked, and the selection change is left to
 * the base class and view model.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.educationlevel

import com.xwray.groupie.Item
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.IncludingOffsetDecoration
import ru.melrivel.app2.features.resume.create.ui.education.items.EducationLevelItem
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.presentation.educationlevel.CreateResumeEducationLevelViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.ui.base.BaseSingleChooseStepFragment

internal class CreateResumeEducationLevelStepFragment :
    BaseSingleChooseStepFragment<DataEducationLevel, CreateResumeEducationLevelViewModelImpl>() {

    init {
        @Suppress("UNUSED_VARIABLE")
        val step = CreateResumeRequiredStep.GENERAL_INFO_STEP
    }

    /**
     * Koin's stateViewModel creates the view model with a saved-state handle, scoped to this
     * fragment.
     */
    override val viewModel: CreateResumeEducationLevelViewModelImpl by stateViewModel()

    /**
     * Only the header's view type is passed, so the offsets are meant for the header row.
     * mediumMargin and verySmallMargin come from the base class.
     */
    override fun getItemDecorations(): List<RecyclerView.ItemDecoration> {
        return listOf(
            IncludingOffsetDecoration(
                // view type of the header item
                viewTypes = listOf(2131558681),
                top = mediumMargin,
                right = mediumMargin,
                bottom = verySmallMargin
            )
        )
    }

    override fun createSelectableItem(
        onChecked: (SelectableData<DataEducationLevel>) -> Unit,
        itemValue: SelectableData<DataEducationLevel>
    ): Item<*> {
        // The row is built from the current isSelected flag and data. Its click reports the whole
        // itemValue, not just the level.
        return EducationLevelItem(itemValue.isSelected, itemValue.data) { onChecked(itemValue) }
    }
}
