/*
 * Checks that Filter comes back unchanged after a Parcel write and read, including the FilterData
 * items in its lists and sets. It also checks two Filter rules: FilterData items with the same id
 * count as one, and fromTimestamp turns fromDays into Unix seconds, with 0 meaning no limit.
 */
package ru.melrivel.app2.components.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Filter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

/** The search filter that travels between the filter screens in a Parcel, and the items it picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFilterParcelTest {

    /**
     * Writes the filter, rewinds the parcel to position 0 so that CREATOR reads from the start,
     * and recycles the parcel after the read; without the rewind, reading would begin past the
     * written data.
     */
    private fun Filter.roundTrip(): Filter {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Filter.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun filterComesBackFieldForFieldWithAbsentListsStillAbsent() {
        val filter = Filter(
            minSalary = 50000,
            fromDays = 7,
            specializationIds = listOf(FilterData(3, "IT", selected = true, count = 42)),
            scheduleIds = setOf(FilterData(1, "full")),
            phrasesExcluded = listOf("night"),
            subwayStationIds = listOf(10, 11),
            hideNotForStudents = true,
            hasPhone = true,
            companyIds = listOf(5),
            employments = setOf(FilterData(2, "part", count = null)),
        )
        val back = filter.roundTrip()

        assertEquals(filter, back)
        // FilterData items compare by id, so the equality above would pass even if count or
        // selected were lost; these lines check those two fields directly.
        assertEquals(42, back.specializationIds!!.single().count)
        assertTrue(back.specializationIds!!.single().selected)
        // A list left null stays null rather than coming back empty, and an all-default Filter
        // also round-trips.
        assertNull(back.experienceIds)
        assertEquals(Filter(), Filter().roundTrip())
    }

    @Test
    fun filterItemsAreOneItemPerIdAndFromDaysZeroMeansNoDateLimit() {
        // Selection sets keep one entry per id, whatever its name, count or check state.
        assertEquals(1, setOf(FilterData(1, "a", selected = true), FilterData(1, "b", count = 3)).size)

        assertEquals(0L, Filter(fromDays = 0).fromTimestamp)
        // fromTimestamp is in seconds: 7 days is 604800 s before now, and the 2 s slack covers the
        // clock moving between the two reads.
        val weekAgo = System.currentTimeMillis() / 1000 - 7 * 24 * 60 * 60
        assertTrue(Math.abs(Filter(fromDays = 7).fromTimestamp - weekAgo) <= 2)
    }
}
