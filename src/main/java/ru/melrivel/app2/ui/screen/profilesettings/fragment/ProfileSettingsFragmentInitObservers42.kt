/*
 * Turns the languages text into the language section's content and sends it to languageGroup's
 * update. An empty string gives one empty-state item. Any other string gives a single language
 * item holding the whole text.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profileitems.EmptyDataItem
import profileitems.LanguageDataItem
import ru.melrivel.app2.R

internal class ProfileSettingsFragmentInitObservers42(
    private val fragment: ProfileSettingsFragment
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.onLanguagesUpdated(value)
    }

    private fun ProfileSettingsFragment.onLanguagesUpdated(languages: String) {
        // Only a zero-length string counts as empty, so a string of spaces is shown as a language
        // item.
        val dataList = if (languages.isEmpty()) {
            listOf(
                EmptyDataItem(
                    getString(R.string.profile_languages_empty),
                    ProfileSettingsFragmentOnLanguagesUpdatedDataList1(fragment = fragment)
                )
            )
        } else {
            listOf(
                LanguageDataItem(
                    languages,
                    ProfileSettingsFragmentOnLanguagesUpdatedDataList2(fragment = fragment)
                )
            )
        }
        languageGroup.value.update(dataList)
    }
}
