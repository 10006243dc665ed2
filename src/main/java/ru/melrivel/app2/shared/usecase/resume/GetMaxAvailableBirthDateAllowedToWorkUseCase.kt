package ru.melrivel.app2.shared.usecase.resume

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.dateformatter.calendar
import ru.melrivel.app2.shared.repository.resume.RecruitmentRequirementsRepository
import ru.melrivel.app2.shared.repository.time.TimeRepository
import java.util.Calendar
import java.util.Date

/**
 * UseCase для получения даты рождения соискателя, при которой возможно трудоустройство в зависимости
 * от фактической даты и минимального возраста для трудоустройства.
 *
 * @property timeRepository Репозиторий текущего даты, времени и местоположения пользователя
 * @property recruitmentRequirementsRepository Репозиторий данных по ограничению трудоустройства в
 * зависимости от возраста соискателя
 */
@OpenClass
class GetMaxAvailableBirthDateAllowedToWorkUseCase(
    private val timeRepository: TimeRepository,
    private val recruitmentRequirementsRepository: RecruitmentRequirementsRepository
) {

    /**
     * Возвращает дату рождения соискателя, при которой может быть дано согласие на обработку
     * персональных данных.
     *
     * @return Дата рождения соискателя, при которой может быть дано согласие на обработку
     * персональных данных.
     */
    operator fun invoke(): Date {
        // Read once so the same minimum is used for the whole calculation.
        val minimumAgeForEmployment = recruitmentRequirementsRepository.minimumAgeForEmployment

        // The result is the latest birth date that still reaches the minimum age today. For
        // example, with a minimum of 14 and a current date of 10 March of year N, the result is 10
        // March of year N-14. Calendar moves 29 February to 28 February when the target year is
        // not a leap year.
        return timeRepository
            .currentDate
            .calendar()
            .apply {
                add(Calendar.YEAR, -minimumAgeForEmployment)
            }
            .time
    }
}
