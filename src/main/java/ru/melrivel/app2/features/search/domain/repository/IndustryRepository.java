package ru.melrivel.app2.features.search.domain.repository;

import ru.melrivel.app2.components.models.industry.IndustryItem;
import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

/**
 * Репозиторий, осуществляющий функции работы с данными об отрасли.
 */
public interface IndustryRepository extends BaseFacetRepository<IndustryItem> { }
