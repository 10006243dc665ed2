/*
 * Parcelable salary-step screen state with salary text, null by default, and a loading flag.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.salary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateResumeSalaryState(
    val salary: String? = null,
    val isLoading: Boolean = false
) : Parcelable
