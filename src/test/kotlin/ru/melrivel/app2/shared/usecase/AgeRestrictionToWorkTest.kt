/*
 * Tests the two age use cases against RecruitmentRequirementsRepositoryImpl and a fixed clock
 * built by clockAt. The check use case compares a birth date with today. The other use case
 * computes the latest birth date that still counts as old enough.
 */
package ru.melrivel.app2.shared.usecase

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.resume.AgeRestrictionToWork
import ru.melrivel.app2.shared.repository.resume.RecruitmentRequirementsRepositoryImpl
import ru.melrivel.app2.shared.repository.time.TimeRepository
import ru.melrivel.app2.shared.usecase.resume.CheckAgeRestrictionToWorkUseCase
import ru.melrivel.app2.shared.usecase.resume.GetMaxAvailableBirthDateAllowedToWorkUseCase

/** The minimum-age rule (14 years) a resume's birth date is checked against. */
class AgeRestrictionToWorkTest {

    /**
     * GregorianCalendar months start at zero, hence the Calendar constants; the time of day is
     * midnight.
     */
    private fun date(year: Int, month: Int, day: Int): Date = GregorianCalendar(year, month, day).time

    private fun clockAt(now: Date) = object : TimeRepository {
        override fun getCurrentDate(): Date = now
        override fun getCurrentTimeInMillis(): Long = now.time
    }

    @Test
    fun fourteenOnTheDayMayWorkOneDayLessIsTooYoung() {
        val check = CheckAgeRestrictionToWorkUseCase(
            RecruitmentRequirementsRepositoryImpl(), clockAt(date(2024, Calendar.MARCH, 10))
        )
        // On 10 March 2024, a birth on 10 March 2010 is exactly 14 years back and is allowed, as
        // is any earlier birth.
        assertEquals(AgeRestrictionToWork.MayWork, check(date(2010, Calendar.MARCH, 10)))
        assertEquals(AgeRestrictionToWork.MayWork, check(date(1990, Calendar.JANUARY, 1)))
        // One day later, 11 March 2010, is short of 14 years and reports the required age.
        assertEquals(AgeRestrictionToWork.TooYoung(14), check(date(2010, Calendar.MARCH, 11)))
    }

    @Test
    fun latestBirthDateIsFourteenYearsBeforeTodayAndLeapDayFallsBack() {
        val requirements = RecruitmentRequirementsRepositoryImpl()
        assertEquals(
            date(2010, Calendar.MARCH, 10),
            GetMaxAvailableBirthDateAllowedToWorkUseCase(clockAt(date(2024, Calendar.MARCH, 10)), requirements)()
        )
        // 2010 has no 29 February, so fourteen years back from 29 February 2024 lands on 28
        // February.
        assertEquals(
            date(2010, Calendar.FEBRUARY, 28),
            GetMaxAvailableBirthDateAllowedToWorkUseCase(clockAt(date(2024, Calendar.FEBRUARY, 29)), requirements)()
        )
    }
}
