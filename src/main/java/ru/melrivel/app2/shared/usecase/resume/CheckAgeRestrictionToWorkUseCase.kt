package ru.melrivel.app2.shared.usecase.resume

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.dateformatter.ageInYears
import ru.melrivel.app2.components.models.resume.AgeRestrictionToWork
import ru.melrivel.app2.shared.repository.resume.RecruitmentRequirementsRepository
import ru.melrivel.app2.shared.repository.time.TimeRepository
import java.util.Date

/**
 * UseCase для проверки возможности заполнения анкеты в зависимости от возраста
 * пользователя.
 *
 * @property recruitmentRequirementsRepository Репозиторий данных по возможности заполнения анкеты
 * в зависимости от возраста пользователя
 * @property timeRepository Репозиторий текущего даты, времени и местоположения пользователя
 */
@OpenClass
class CheckAgeRestrictionToWorkUseCase(
    private val recruitmentRequirementsRepository: RecruitmentRequirementsRepository,
    private val timeRepository: TimeRepository
) {

    /**
     * Возвращает результат проверки возможности заполнения анкеты в зависимости от переданной даты
     * рождения пользователя.
     *
     * @param birthdate Дата рождения пользователя
     * @return Результат проверки возможности заполнения анкеты в зависимости от возраста
     * пользователя
     */
    operator fun invoke(birthdate: Date): AgeRestrictionToWork = when {
        // The comparison is inclusive: a user whose age in years is exactly the minimum may work.
        // Age is measured against the repository's current date, not the device clock.
        birthdate.ageInYears(timeRepository.currentDate) >= recruitmentRequirementsRepository.minimumAgeForEmployment -> {
            AgeRestrictionToWork.MayWork
        }

        else -> {
            // The required minimum age is carried in the result so the caller can show it.
            AgeRestrictionToWork.TooYoung(recruitmentRequirementsRepository.minimumAgeForEmployment)
        }
    }
}
