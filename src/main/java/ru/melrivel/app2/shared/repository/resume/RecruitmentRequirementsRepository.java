package ru.melrivel.app2.shared.repository.resume;

/**
 * Source of the minimum age allowed for employment.
 */
public interface RecruitmentRequirementsRepository {

    /**
     * Возвращает минимальный возраст при трудоустройстве
     *
     * @return возраст
     */
    int getMinimumAgeForEmployment();
}
