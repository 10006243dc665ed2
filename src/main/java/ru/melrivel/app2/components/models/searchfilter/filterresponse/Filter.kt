/*
 * Holds search filter settings and turns them into an Android Parcel and back. Each nullable field
 * is written as an int flag, 1 or 0, followed by its data only when the flag is 1. Booleans become
 * plain 1/0 ints, and lists and sets become a size followed by their elements. Creator reads the
 * fields in exactly the same order, so adding, removing or reordering a field means changing
 * writeToParcel and createFromParcel together. phrasesExcluded is the one field handled by the
 * platform string-list methods, which carry their own null marker.
 */
package ru.melrivel.app2.components.models.searchfilter.filterresponse

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    var minSalary: Int? = null,
    var fromDays: Int = 0,
    var specializationIds: List<FilterData>? = null,
    var experienceIds: List<FilterData>? = null,
    var scheduleIds: Set<FilterData>? = null,
    var industryIds: List<FilterData>? = null,
    var phrasesExcluded: List<String>? = null,
    var subwayStationIds: List<Int>? = null,
    var hideNotForHandicapped: Boolean = false,
    var hideNotForRetiree: Boolean = false,
    var hideNotForStudents: Boolean = false,
    var disallowRelocation: Boolean = false,
    var hasPhone: Boolean = false,
    var isEmployersOnly: Boolean = false,
    var viewPort: ViewPortFilter? = null,
    var disallowSimilar: Boolean = false,
    var excludeScheduleIds: List<Int>? = null,
    var companyIds: List<Int>? = null,
    var workSchedules: Set<FilterData>? = null,
    var workHours: Set<FilterData>? = null,
    var employments: Set<FilterData>? = null
) : Parcelable {

    /**
     * Returns 0 when fromDays is 0; otherwise it returns the Unix time in seconds from fromDays
     * days ago. For example, fromDays = 7 subtracts 604,800,000 ms from now before dividing by
     * 1000. The 24L literal makes the product a Long, so large day counts cannot overflow Int.
     */
    val fromTimestamp: Long
        get() = if (this.fromDays == 0)
            fromDays.toLong() else
            (System.currentTimeMillis() - fromDays * 24L * 60 * 60 * 1000) / 1000

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag comes before the value, so createFromParcel can decide whether a second int
            // follows.
            minSalary?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeInt(fromDays)

            specializationIds?.let {
                writeInt(1)
                // The list is written as its size followed by each item, matching readArrayList in
                // Creator.
                writeArrayList(parcel, flags, it)
            } ?: writeInt(0)

            experienceIds?.let {
                writeInt(1)
                writeArrayList(parcel, flags, it)
            } ?: writeInt(0)

            // A set is written in its iteration order, and readSetList rebuilds it as a
            // LinkedHashSet that keeps that order.
            scheduleIds?.let {
                writeInt(1)
                writeSet(parcel, flags, it)
            } ?: writeInt(0)

            industryIds?.let {
                writeInt(1)
                writeArrayList(parcel, flags, it)
            } ?: writeInt(0)

            // There is no flag here, because writeStringList marks null itself and
            // createStringArrayList returns null for that mark.
            writeStringList(phrasesExcluded)

            subwayStationIds?.let {
                writeInt(1)
                writeIntList(parcel, flags, it)
            } ?: writeInt(0)

            // Boolean fields get no presence flag, and the reader treats any nonzero int as true.
            writeInt(if (hideNotForHandicapped) 1 else 0)

            writeInt(if (hideNotForRetiree) 1 else 0)

            writeInt(if (hideNotForStudents) 1 else 0)

            writeInt(if (disallowRelocation) 1 else 0)

            writeInt(if (hasPhone) 1 else 0)

            writeInt(if (isEmployersOnly) 1 else 0)

            // The view port writes its own fields after the flag, and the reader hands the parcel
            // straight to ViewPortFilter.CREATOR at the same point.
            viewPort?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)

            writeInt(if (disallowSimilar) 1 else 0)

            excludeScheduleIds?.let {
                writeInt(1)
                writeIntList(parcel, flags, it)
            } ?: writeInt(0)

            companyIds?.let {
                writeInt(1)
                writeIntList(parcel, flags, it)
            } ?: writeInt(0)

            workSchedules?.let {
                writeInt(1)
                writeSet(parcel, flags, it)
            } ?: writeInt(0)

            workHours?.let {
                writeInt(1)
                writeSet(parcel, flags, it)
            } ?: writeInt(0)

            employments?.let {
                writeInt(1)
                writeSet(parcel, flags, it)
            } ?: writeInt(0)
        }
    }

    /**
     * Writes the count and then each int, so [3, 5] becomes 2, 3, 5; readIntList reverses this.
     */
    private fun writeIntList(parcel: Parcel, flags: Int, ints: List<Int>) {
        parcel.run {
            writeInt(ints.size)
            for (id in ints) {
                writeInt(id)
            }
        }
    }

    /**
     * Each FilterData writes its own fields, and FilterData.CREATOR reads them back one element at
     * a time.
     */
    private fun writeArrayList(parcel: Parcel, flags: Int, list: List<FilterData>) {
        parcel.run {
            writeInt(list.size)
            for (item in list) {
                item.writeToParcel(this, flags)
            }
        }
    }

    private fun writeSet(parcel: Parcel, flags: Int, set: Set<FilterData>) {
        parcel.run {
            writeInt(set.size)
            for (item in set) {
                item.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Filter> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this order of reads
         * must mirror the order of writes in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Filter = parcel.run {
            Filter(
                minSalary = if (readInt() != 0) {
                    readInt() } else {
                    null },

                fromDays = readInt(),

                specializationIds = if (readInt() != 0) {
                    readArrayList(parcel) } else {
                    null },

                experienceIds = if (readInt() != 0) {
                    readArrayList(parcel) } else {
                    null },

                scheduleIds = if (readInt() != 0) {
                    readSetList(parcel) } else {
                    null },

                industryIds = if (readInt() != 0) {
                    readArrayList(parcel) } else {
                    null },

                phrasesExcluded = createStringArrayList(),

                subwayStationIds = if (readInt() != 0) {
                    readIntList(parcel) } else {
                    null },

                hideNotForHandicapped = readInt() != 0,

                hideNotForRetiree = readInt() != 0,

                hideNotForStudents = readInt() != 0,

                disallowRelocation = readInt() != 0,

                hasPhone = readInt() != 0,

                isEmployersOnly = readInt() != 0,

                viewPort = if (readInt() != 0) {
                    ViewPortFilter.CREATOR.createFromParcel(parcel) } else {
                    null },

                disallowSimilar = readInt() != 0,

                excludeScheduleIds = if (readInt() != 0) {
                    readIntList(parcel) } else {
                    null },

                companyIds = if (readInt() != 0){
                    readIntList(parcel) } else {
                    null },

                workSchedules = if (readInt() != 0) {
                    readSetList(parcel) } else {
                    null },

                workHours = if (readInt() != 0) {
                    readSetList(parcel) } else {
                    null },

                employments = if (readInt() != 0) {
                    readSetList(parcel) } else {
                    null }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)

        /**
         * Reads a count and then that many FilterData entries, sizing the list in advance. A count
         * of 0 gives an empty list, not null.
         */
        private fun readArrayList(parcel: Parcel): ArrayList<FilterData> {
            val arraySize = parcel.readInt()
            val arrayList = ArrayList<FilterData>(arraySize)
            repeat(arraySize) {
                arrayList.add(FilterData.CREATOR.createFromParcel(parcel))
            }
            return arrayList
        }

        /**
         * Rebuilds a set in write order. Items that compare equal would collapse, giving fewer
         * entries than the count read.
         */
        private fun readSetList(parcel: Parcel): LinkedHashSet<FilterData> {
            val setSize = parcel.readInt()
            val set = LinkedHashSet<FilterData>(setSize)
            repeat(setSize) {
                set.add(FilterData.CREATOR.createFromParcel(parcel))
            }
            return set
        }

        /**
         * Reads the size header and then that many ints, the inverse of writeIntList.
         */
        private fun readIntList(parcel: Parcel): ArrayList<Int> {
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            for (i in 0 until size) {
                list.add(parcel.readInt())
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = Creator()
    }
}
