package ru.melrivel.app2.features.search.domain.repository;

import ru.melrivel.app2.components.models.profession.ProfessionsItem;
import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

/**
 * Репозиторий, осуществляющий функции работы с данными о профессиях.
 */
public interface ProfessionsRepository extends BaseFacetRepository<ProfessionsItem> { }
