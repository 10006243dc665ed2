/*
 * Parcels a vacancy summary whose company, salary bounds and id may each be null. Those four are
 * written as a presence int followed by the value only when present. ResponseVacancyCreator reads
 * the same sequence: the company marker and company, the custom position string, then marker-value
 * pairs for salaryFrom, salaryTo and id. withCompany copies the other four fields unchanged around
 * a new company.
 */
package ru.melrivel.app2.components.models.response

import android.os.Parcel
import android.os.Parcelable
import ru.melrivel.app2.components.models.company.DataCompany

data class DataResponseVacancy(
    val company: DataCompany?,
    val customPosition: String?,
    val salaryFrom: Int?,
    val salaryTo: Int?,
    val id: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataResponseVacancy> = ResponseVacancyCreator()

        @JvmStatic
        fun withCompany(responseVacancy: DataResponseVacancy, company: DataCompany?): DataResponseVacancy {
            return DataResponseVacancy(
                company,
                responseVacancy.customPosition,
                responseVacancy.salaryFrom,
                responseVacancy.salaryTo,
                responseVacancy.id
            )
        }
    }

    class ResponseVacancyCreator : Parcelable.Creator<DataResponseVacancy> {
        override fun createFromParcel(source: Parcel): DataResponseVacancy {
            val companySource = source.readInt()
            val company =
                if (companySource == 0) null else DataCompany.CREATOR.createFromParcel(source)
            val customPosition = source.readString()

            // Marker 0 yields null with no further read, and any other marker reads the next int
            // as the value. For salaryFrom = 50000 the stream holds 1 then 50000, and for null it
            // holds just 0, which keeps the following fields aligned.
            val salarySource = source.readInt()
            val salaryFrom =
                if (salarySource == 0) null else when(salarySource) {
                    else -> source.readInt()
                }

            val salarySource2 = source.readInt()
            val salaryTo =
                if (salarySource2 == 0) null else when(salarySource2) {
                    else -> source.readInt()
                }

            val idSource = source.readInt()
            val id =
                if (idSource == 0) null else when(idSource) {
                    else -> source.readInt()
                }

            return DataResponseVacancy(company, customPosition, salaryFrom, salaryTo, id)
        }

        override fun newArray(size: Int): Array<DataResponseVacancy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel exactly. The nested company writes its own
     * fields between its marker and customPosition.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            company.writeToParcel(dest, flags)
        }

        dest.writeString(customPosition)

        if (salaryFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salaryFrom)
        }

        if (salaryTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(salaryTo)
        }

        // The id follows the same marker scheme, so a missing id writes only a single 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }
}
