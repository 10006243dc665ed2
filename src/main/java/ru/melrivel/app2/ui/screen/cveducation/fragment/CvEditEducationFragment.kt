/*
 * Declares one file-private constant holding an education level name.
 */
package ru.melrivel.app2.ui.screen.cveducation.fragment

private const val EDUCATION_LEVEL_NAME = "среднее"
