/*
 * Parcelable screen state holding the list of missing fields, with parcelling written by hand.
 * writeToParcel writes the list size and then each field. StateCreator reads them back in the same
 * order, so the two methods must stay in step.
 */
package ru.melrivel.app2.features.response.ui.missingfields

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MissingFieldsState(
    val fields: List<MissingField>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This size prefix tells createFromParcel how many items follow. An empty list writes only
        // 0.
        out.writeInt(fields.size)
        for (field in fields) {
            field.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissingFieldsState> = StateCreator()
    }

    class StateCreator : Parcelable.Creator<MissingFieldsState> {

        override fun createFromParcel(input: Parcel): MissingFieldsState {
            val size = input.readInt()
            val fields = ArrayList<MissingField>(size)
            repeat(size) {
                // parcelableCreator returns MissingField's parcelize creator. Each call consumes
                // exactly one item from the current parcel position.
                fields.add(parcelableCreator<MissingField>().createFromParcel(input))
            }
            return MissingFieldsState(
                fields = fields,
            )
        }

        override fun newArray(size: Int): Array<MissingFieldsState?> =
            arrayOfNulls(size)
    }
}
