/*
 * Names the resume sections, each with its string key; Parcelize lets values travel inside Bundles
 * and fragment arguments.
 */
package ru.melrivel.app2.shared.resume.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ResumeDestination(val key: String) : Parcelable {
    GENERAL("main_info"),
    POSITION("wishes"),
    EXPERIENCE("experience"),
    EDUCATION("education"),
    SKILLS("skills")
}
