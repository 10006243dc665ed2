/*
 * Rebuilds the work experience section and hands the list to workExperienceGroup's update. With no
 * experience it shows one empty-state item. Otherwise it shows one WorkExperienceItem per entry
 * plus a trailing add item. Click handlers are bound to the fragment, and each experience handler
 * also receives that entry's position.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profileitems.AddDataItem
import profileitems.EmptyDataItem
import ru.melrivel.app2.shared.resume.items.WorkExperienceItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataCvExperience

internal class ProfileSettingsFragmentInitObservers38(
    private val fragment: ProfileSettingsFragment
) : (List<DataCvExperience>) -> Unit {
    override fun invoke(value: List<DataCvExperience>) {
        fragment.onWorkExperienceUpdated(value)
    }

    private fun ProfileSettingsFragment.onWorkExperienceUpdated(cvExperience: List<DataCvExperience>) {
        val dataList = if (cvExperience.isEmpty()) {
            listOf(
                EmptyDataItem(
                    getString(R.string.profile_work_experience_empty),
                    ProfileSettingsFragmentOnWorkExperienceUpdatedDataList1(fragment = fragment)
                )
            )
        } else {
            // The add item is appended after the mapped entries, so two entries give three items
            // with the add item last.
            cvExperience.mapIndexed { index, experience ->
                WorkExperienceItem(
                    experience,
                    ProfileSettingsFragmentOnWorkExperienceUpdatedDataList21(fragment = fragment, index = index)
                )
            } + AddDataItem(
                getString(R.string.profile_add_work_experience_text),
                ProfileSettingsFragmentOnWorkExperienceUpdatedDataList3(fragment = fragment)
            )
        }
        workExperienceGroup.value.update(dataList)
    }
}
