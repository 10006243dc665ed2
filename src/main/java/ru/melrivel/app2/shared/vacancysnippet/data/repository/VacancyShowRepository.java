/*
 * Streams sets of integer vacancy IDs marked as seen through a Flowable, which may emit
 * repeatedly.
 */
package ru.melrivel.app2.shared.vacancysnippet.data.repository;

import io.reactivex.Flowable;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface VacancyShowRepository {

  /**
   * Подписаться на увиденные вакансии
   */
  @NotNull
  Flowable<Set<Integer>> subscribeOnShowVacancy();
}
