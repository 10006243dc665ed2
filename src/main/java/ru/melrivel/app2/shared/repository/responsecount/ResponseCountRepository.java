package ru.melrivel.app2.shared.repository.responsecount;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount;

/**
 * Репозиторий для сохранения количества откликов на вакансии
 */
public interface ResponseCountRepository {

    /**
     * Наблюдает за количеством откликов по валидному vacancyId
     *
     * @param vacancyId id вакансии
     * @return LiveData с количеством откликов
     */
    @NotNull
    LiveData<VacancyResponseCount> observe(int vacancyId);

    /**
     * Получает количество откликов по вакансии. Может вернуть null
     *
     * @param vacancyId id вакансии
     * @return VacancyResponseCount или null
     */
    @Nullable
    VacancyResponseCount get(int vacancyId);

    /**
     * Увеличивает количество откликов на вакансию с заданным vacancyId
     *
     * @param vacancyId id вакансии
     */
    void increaseCount(int vacancyId);
}
