/*
 * Supplies the work-experience step of step-by-step resume creation, following the same pattern as
 * the education-level step. The shared base fragment owns the list and the single choice. This
 * subclass gives the view model, the header spacing and the row factory. A tap on a row sends its
 * SelectableData back through onChecked.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.experience

import com.xwray.groupie.Item
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.IncludingOffsetDecoration
import app.experience3.ExperienceItem
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep
import ru.melrivel.app2.features.resume.createbysteps.presentation.experience.CreateResumeExperienceViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.ui.base.BaseSingleChooseStepFragment

internal class CreateResumeExperienceStepFragment :
    BaseSingleChooseStepFragment<DataExperience, CreateResumeExperienceViewModelImpl>() {

    init {
        @Suppress("UNUSED_VARIABLE")
        val step = CreateResumeRequiredStep.GENERAL_INFO_STEP
    }

    /**
     * The view model is created through Koin's stateViewModel with a saved-state handle, scoped to
     * this fragment.
     */
    override val viewModel: CreateResumeExperienceViewModelImpl by stateViewModel()

    /**
     * Uses the same header view type and margins as the education-level step.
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
        onChecked: (SelectableData<DataExperience>) -> Unit,
        itemValue: SelectableData<DataExperience>
    ): Item<*> {
        // ExperienceItem takes the listener first and the whole SelectableData second. The
        // listener's own argument is ignored, and itemValue is reported instead.
        return ExperienceItem({ _ -> onChecked(itemValue) }, itemValue)
    }
}
