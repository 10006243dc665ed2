/*
 * Abstracts reading and saving one chosen variant string per test name.
 */
package ru.melrivel.android.abtest.service.preference

interface AbTestSharedPreference {

    fun getTestVariant(testName: String): String?

    fun switchTest(testName: String, testVariant: String)
}
