/*
 * Rebuilds the languages group from a single string. An empty string gives a hint that starts
 * adding. Any other string, blank ones included, is shown whole in one message item.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import profile.items.HintItem
import profile.items.MessageItem

/** Наблюдатель за иностранными языками */
private class LanguagesObserver(
    private val fragment: ProfileSettingsFragment,
) : (String) -> Unit {

    /**
     * invoke only delegates, so calling updateLanguages directly gives the same result.
     */
    override fun invoke(languages: String) = updateLanguages(languages)

    fun updateLanguages(languages: String) {
        val items = if (languages.isEmpty()) {
            listOf(
                HintItem(
                    text = fragment.getString(R.string.profile_personal_languages_add),
                    click = EmptyLanguagesClick(fragment)
                )
            )
        } else {
            listOf(
                MessageItem(
                    text = languages,
                    click = LanguageClick(fragment)
                )
            )
        }
        fragment.languageGroup.value.update(items)
    }

}
