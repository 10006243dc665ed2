/*
 * A BaseFacetRepository fixed to IndustryItem, with no members of its own.
 */
package app.career;

import ru.melrivel.app2.shared.repository.filter.BaseFacetRepository;

import app.industry.IndustryItem;

public interface ResponseSource extends BaseFacetRepository<IndustryItem> {
}
