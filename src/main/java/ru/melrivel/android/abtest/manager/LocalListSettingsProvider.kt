/*
 * Supplies the built-in list of test settings that initialization starts from.
 */
package ru.melrivel.android.abtest.manager

import ru.melrivel.android.abtest.models.SettingModel

internal interface LocalListSettingsProvider {
    fun provide(): List<SettingModel>
}
