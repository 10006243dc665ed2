/*
 * Rebuilds the education section from a list of educations and passes the result to
 * educationGroup's update. An empty list yields a single empty-state item. Otherwise each
 * education becomes an item, followed by one add item. Every item gets a click handler bound to
 * the fragment, and education items also carry their list index.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profileitems.AddDataItem
import profileitems.EducationDataItem
import profileitems.EmptyDataItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.education.DataEducation

internal class ProfileSettingsFragmentInitObservers36(
    private val fragment: ProfileSettingsFragment
) : (List<DataEducation>) -> Unit {
    override fun invoke(value: List<DataEducation>) {
        fragment.onEducationsUpdated(value)
    }

    private fun ProfileSettingsFragment.onEducationsUpdated(
        educations: List<DataEducation>
    ) {
        val dataList = if (educations.isEmpty()) {
            listOf(
                EmptyDataItem(
                    getString(R.string.profile_education_empty),
                    ProfileSettingsFragmentOnEducationsUpdatedDataList1(fragment = fragment)
                )
            )
        } else {
            // Each handler keeps its position in this update's list, so index 0 is always the
            // first education.
            educations.mapIndexed { index, education ->
                EducationDataItem(
                    education,
                    ProfileSettingsFragmentOnEducationsUpdatedDataList21(fragment = fragment, index = index)
                )
            } + AddDataItem(
                getString(R.string.profile_add_education),
                ProfileSettingsFragmentOnEducationsUpdatedDataList3(fragment = fragment)
            )
        }
        educationGroup.value.update(dataList)
    }
}
