/*
 * Declares a file-private constant naming an education level.
 */
package ru.melrivel.app2.ui.screen.cv_education.fragment

private const val EDUCATION_LEVEL_NAME: String = "среднее"
