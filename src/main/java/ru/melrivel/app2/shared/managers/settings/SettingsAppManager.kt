/*
 * Contract for fetching settings and storing the user tags and the id.
 */
package ru.melrivel.app2.shared.managers.settings

import io.reactivex.Single

interface SettingsAppManager {
    fun loadAndSaveUserTags(): Single<Boolean>
    fun loadAndSaveMelrivelRuIdAndUserTagsIfNeed(): Single<Boolean>
}
