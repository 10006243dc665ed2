/*
 * Returns a fresh empty mutable DataEducationType list on each call.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import ru.melrivel.app2.components.models.cv.DataEducationType

private val InfoCvFragmentEducationTypes = { mutableListOf<DataEducationType>() }
