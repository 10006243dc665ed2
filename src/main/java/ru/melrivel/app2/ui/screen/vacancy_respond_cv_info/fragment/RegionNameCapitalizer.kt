/*
 * Returns the region's name with its first character upper-cased and the rest unchanged. An empty
 * name comes back empty.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import ru.melrivel.app2.components.models.DataDictionaryRegion

internal object RegionNameCapitalizer : (DataDictionaryRegion) -> String {

    override fun invoke(region: DataDictionaryRegion): String {
        return region.name.capitalize()
    }
}
