package ru.melrivel.app2.features.search.domain.repository;

import ru.melrivel.app2.components.models.experience.DataExperience;
import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

/**
 * Репозиторий, осуществляющий функции работы с данными о опыте работы.
 */
public interface ExperienceRepository extends BaseFacetRepository<DataExperience> { }
