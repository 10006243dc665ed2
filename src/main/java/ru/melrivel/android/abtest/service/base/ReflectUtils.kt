/*
 * Declares one package-level string constant, DISABLED_DEFAULT, for the base service package.
 */
package ru.melrivel.android.abtest.service.base

const val DISABLED_DEFAULT = "DISABLED"
