/*
 * Opens a single-choice bottom sheet listing experience options on the resume position screen. It
 * reports back the full experience list, with the selected flag moved to the entries whose type
 * matches the pick. The whole handler runs with the fragment as receiver, so getString,
 * requireContext and setResult all resolve against it.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.view.View
import ru.melrivel.app2.components.ui.dialogs.SingleChooseBottomSheetDialog
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeExperienceTotal

public class ExperienceClickListener(
    private val fragment: ResumePositionFragment,
    private val experiences: List<ResumeExperienceTotal>,
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        val dialogData = SingleChooseBottomSheetDialog.DialogData(
            title = getString(R.string.resume_create_education_screen_experience_title),
            items = experiences.map(ResumeExperienceTotal::experience),
            selected = experiences.find(ResumeExperienceTotal::selected)?.experience,
            null,
        )
        SingleChooseBottomSheetDialog(
            requireContext(),
            data = dialogData,
            predicate = { it.type },
            onSelectListener = { item ->
                setResult(experiences.map { experienceTotal ->
                    experienceTotal.copy(selected = experienceTotal.experience.type == item.type)
                })
            }
        )
            .show()
    }
}
