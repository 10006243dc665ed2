/*
 * Each call returns a new empty ArrayList, so callers never share one list.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.models.cv.DataEducationType

private object EducationTypesProvider : () -> MutableList<DataEducationType> by { ArrayList<DataEducationType>() }
