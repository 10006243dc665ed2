/*
 * Each call returns a new empty mutable list of education types, exposed as a read-only List.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import ru.melrivel.app2.components.models.cv.DataEducationType

internal object EducationTypesFactory : () -> List<DataEducationType> {

    override fun invoke(): List<DataEducationType> {
        return mutableListOf<DataEducationType>()
    }
}
