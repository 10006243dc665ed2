/*
 * Groups resumes for listing; the sealed type allows only two Parcelable variants, Expandable with
 * a name and an expanded flag, and Creatable with a name, and both expose their resumes through
 * items.
 */
package ru.melrivel.app2.features.response.ui.resumes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.Resume

sealed class ResumeListGroup(open val items: List<Resume>) : Parcelable {

    /** The group's resumes, as the sheet lists them. */
    val resumes: List<Resume> get() = items

    @Parcelize
    data class Expandable(
        val name: String,
        override val items: List<Resume>,
        val expanded: Boolean,
    ) : ResumeListGroup(items)

    @Parcelize
    data class Creatable(val name: String, override val items: List<Resume>) : ResumeListGroup(items)
}
