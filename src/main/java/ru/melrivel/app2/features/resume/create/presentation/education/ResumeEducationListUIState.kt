/*
 * Holds the state of the education list screen (chosen level, loading flag, educations, diplomas)
 * and writes it to a Parcel by hand so it can be saved and restored. writeToParcel and
 * createFromParcel must handle the fields in the same order: level, flag, education count and
 * items, then diploma count and items. A field added to one method has to be added to the other at
 * the same position, or every later read gets the wrong data.
 */
package ru.melrivel.app2.features.resume.create.presentation.education

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma

data class ResumeEducationListUIState(
    val educationLevel: DataEducationLevel?,
    val isLoading: Boolean,
    val educations: List<DataEducation>,
    val diplomas: List<ResumeDiploma>
) : Parcelable {
    /**
     * Zero means none of the contents carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // lists are written as their size followed by each element
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(educationLevel, flags)
        // The flag is stored as an int, and reading treats any nonzero value as true.
        writeInt(if (isLoading) 1 else 0)
        writeInt(educations.size)
        educations.forEach {
            writeParcelable(it, flags)
        }
        writeInt(diplomas.size)
        diplomas.forEach {
            writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResumeEducationListUIState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResumeEducationListUIState = with(parcel) {
            // This class's class loader is used to find the concrete Parcelable class of each
            // element.
            val educationLevel =
                readParcelable<DataEducationLevel>(ResumeEducationListUIState::class.java.classLoader)
            val isLoading = readInt() != 0
            val educationsSize = readInt()
            // Capacity is set from the count just read, and elements are nullable because
            // readParcelable can return null.
            val educations = ArrayList<DataEducation?>(educationsSize)
            repeat(educationsSize) {
                educations.add(readParcelable(ResumeEducationListUIState::class.java.classLoader))
            }
            val diplomasSize = readInt()
            val diplomas = ArrayList<ResumeDiploma?>(diplomasSize)
            repeat(diplomasSize) {
                diplomas.add(readParcelable(ResumeEducationListUIState::class.java.classLoader))
            }
            // The unchecked casts only change the static element type; the lists are neither
            // copied nor checked.
            ResumeEducationListUIState(
                educationLevel,
                isLoading,
                educations as List<DataEducation>,
                diplomas as List<ResumeDiploma>
            )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<ResumeEducationListUIState?> {
            return arrayOfNulls(size)
        }
    }
}
