/*
 * Models three outcomes for career potential data: user data with a predicted salary, the same
 * plus an actual salary, or no user data at all. Each variant parcels its own fields by delegating
 * to the nested models' writeToParcel and CREATOR, in a fixed order that reading must mirror. No
 * subtype tag is written among the fields, so a reader has to pick the matching variant's CREATOR.
 */
package ru.melrivel.app2.features.search.domain.models

import android.os.Parcel
import android.os.Parcelable

sealed class CareerPotentialData : Parcelable {

    data class PartialUserData(
        val userData: CareerPotentialUserData,
        val predictedSalary: PredictedSalary
    ) : CareerPotentialData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The nested models write inline into the same Parcel rather than as separate
            // Parcelables, so the user data bytes are immediately followed by the salary range.
            userData.writeToParcel(out, flags)
            predictedSalary.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PartialUserData> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    PartialUserData(
                        CareerPotentialUserData.CREATOR.createFromParcel(parcel),
                        PredictedSalary.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<PartialUserData?> = arrayOfNulls(size)
            }
        }
    }

    data class FullUserData(
        val userData: CareerPotentialUserData,
        val salary: Int,
        val predictedSalary: PredictedSalary
    ) : CareerPotentialData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            userData.writeToParcel(out, flags)
            // The salary sits between the user data and the predicted salary, and the CREATOR
            // reads the int from that same middle position.
            out.writeInt(salary)
            predictedSalary.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FullUserData> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    FullUserData(
                        CareerPotentialUserData.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        PredictedSalary.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<FullUserData?> = arrayOfNulls(size)
            }
        }
    }

    class NoUserData private constructor() : CareerPotentialData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single placeholder int is written, which the CREATOR reads and discards.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val EMPTY = NoUserData()

            @JvmField
            val CREATOR = object : Parcelable.Creator<NoUserData> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    parcel.readInt()
                    // Every read returns the shared EMPTY instance, and the private constructor
                    // keeps other instances from being created outside this class.
                    EMPTY
                }

                override fun newArray(size: Int): Array<NoUserData?> = arrayOfNulls(size)
            }
        }
    }
}
