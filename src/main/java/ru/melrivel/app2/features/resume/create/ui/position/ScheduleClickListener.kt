/*
 * Opens the multi-choice dialog for work schedules. It writes the result back as the full
 * ResumeSchedule list, with each entry's selected flag recomputed from the dialog's answer.
 */
package ru.melrivel.app2.features.resume.create.ui.position

import android.view.View
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.position.ResumeSchedule

public class ScheduleClickListener(
    private val fragment: ResumePositionFragment,
    private val schedules: List<ResumeSchedule>,
) : View.OnClickListener {

    override fun onClick(v: View?): Unit = with(fragment) {
        showMultiChooseDialog(
            title = getString(R.string.resume_create_education_screen_schedule_title),
            items = schedules.map(ResumeSchedule::schedule),
            selected = schedules.filter(ResumeSchedule::selected).map(ResumeSchedule::schedule).toSet(),
            predicate = { it.type },
        ) { selected ->
            setResult(schedules.map { schedule ->
                schedule.copy(selected = selected.contains(schedule.schedule))
            })
        }
    }
}
