/*
 * Pins down the text and date helpers: createLatLng's range and zero checks, Utils' salary and
 * phone text, and DateFormatter's time-zone conversion, multi-pattern parsing and month-year
 * naming. Expected salary text is built from the same string resources the helper reads. So the
 * tests follow the resource wording and check only how the pieces are chosen and joined. Each test
 * stands alone and needs only the Robolectric application for its resources.
 */
package ru.melrivel.app2.components

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.dateformatter.DateFormatter
import ru.melrivel.app2.components.utils.Utils
import ru.melrivel.app2.components.utils.R
import ru.melrivel.app2.components.utils.createLatLng
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilsRulesTest {

    @Test
    fun latLngIsCreatedOnlyForValidNonZeroCoordinates() {
        // Bounds are inclusive, so 90 and -180 still pass, while a latitude of 91, a longitude of
        // 180.5 or a null coordinate gives null.
        assertNotNull(createLatLng(55.75, 37.61))
        assertNotNull(createLatLng(90.0, -180.0))
        assertNull(createLatLng(null, 37.61))
        assertNull(createLatLng(91.0, 37.61))
        assertNull(createLatLng(55.75, 180.5))
        // The point 0,0 is refused unless allowZero is set.
        assertNull(createLatLng(0.0, 0.0))
        assertNotNull(createLatLng(0.0, 0.0, allowZero = true))
    }

    @Test
    fun salaryAndPhoneFormatting() {
        val context = RuntimeEnvironment.getApplication()
        // Fills a one-argument template with an amount that is already grouped, so the expected
        // and actual text go through the same resource.
        fun s(id: Int, arg: String) = context.getString(id, arg)

        // A null context gives an empty string whatever the bounds and flags are.
        assertEquals("", Utils.formatSalaryFromTo(null, 1, 2, false, false, false))
        // 0 and -1 count as no salary
        assertEquals(
            context.getString(R.string.salary_is_negotiable),
            Utils.formatSalaryFromTo(context, 0, -1, false, true, true)
        )
        // equal bounds print one amount, grouped with spaces
        assertEquals("50 000 \u20BD", Utils.formatSalaryFromTo(context, 50000, 50000, false, false, true))
        // With these flags, 30000 and 60000 become "30 000" and "60 000". The expected text is the
        // start template, the end template, the rouble sign and the per-month suffix, joined with
        // no separators.
        assertEquals(
            s(R.string.utils_salary_from_to_start_with_template, "30 000") +
                s(R.string.utils_salary_from_to_end_with_template, "60 000") +
                "\u20BD" + context.getString(R.string.salary_rub_month),
            Utils.formatSalaryFromTo(context, 30000, 60000, false, true, true)
        )
        // a lone upper bound has its own template; salaryoutset wins over the other flags
        assertEquals(
            s(R.string.utils_salary_from_to_end_from_template, "60 000") + context.getString(R.string.salary_rub),
            Utils.formatSalaryFromTo(context, null, 60000, true, true, true)
        )
        // With all flags false, a lone lower bound is just its template, with no currency text
        // appended.
        assertEquals(
            s(R.string.utils_salary_from_to_start_from_template, "30 000"),
            Utils.formatSalaryFromTo(context, 30000, null, false, false, false)
        )

        // Spaces, brackets and dashes are removed, and the leading plus stays.
        assertEquals("+79001234567", Utils.formatPhone("+7 (900) 123-45-67"))
    }

    @Test
    fun dateConversionAndParsing() {
        // Passed as outTimeZone so that the expected clock time does not depend on the zone of the
        // machine; 10:20 in comes out three hours earlier as 07:20.
        val utc = TimeZone.getTimeZone("UTC")
        // Moscow time in, UTC out
        assertEquals(
            "2021-03-05 07:20",
            DateFormatter.convertToCurrent("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm", "2021-03-05 10:20", outTimeZone = utc)
        )
        // Text that does not parse gives null instead of throwing.
        assertNull(DateFormatter.convertToCurrent("yyyy-MM-dd", "yyyy", "not a date"))

        // the first matching pattern wins, so a full timestamp keeps its time
        val parsed = Calendar.getInstance().apply { time = DateFormatter.parseJavaDate("2021-03-05T10:20:30")!! }
        assertEquals(10, parsed.get(Calendar.HOUR_OF_DAY))
        assertEquals(20, parsed.get(Calendar.MINUTE))
        // Day-first dotted text is also among the accepted patterns; only its year is checked.
        val dotted = Calendar.getInstance().apply { time = DateFormatter.parseJavaDate("05.03.2021")!! }
        assertEquals(2021, dotted.get(Calendar.YEAR))
        // Null is returned when no pattern matches.
        assertNull(DateFormatter.parseJavaDate("no date here"))
        // a plain ISO date is not taken by a day-first pattern, and a resume period reads month and year
        val plain = Calendar.getInstance().apply { time = DateFormatter.parseJavaDate("2021-03-05")!! }
        assertEquals(2021, plain.get(Calendar.YEAR))
        // The month name comes from the app's resources, capitalised, and the day is dropped.
        assertEquals(
            "Март 2021",
            DateFormatter.convertToMonthAndYear("yyyy-MM-dd", "2021-03-05", RuntimeEnvironment.getApplication())
        )

        // month is 0-based
        assertEquals("2021-03-05", DateFormatter.format(2021, 2, 5, format = "yyyy-MM-dd"))
    }
}
