/*
 * Returns the schedule's name with its first character upper-cased and the rest unchanged, so
 * "full day" becomes "Full day".
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import ru.melrivel.app2.components.network.model.v3.dictionary.ApiScheduleDictionaryEntry

internal object ScheduleNameCapitalizer : (ApiScheduleDictionaryEntry) -> String {

    override fun invoke(schedule: ApiScheduleDictionaryEntry): String {
        return schedule.name.capitalize()
    }
}
