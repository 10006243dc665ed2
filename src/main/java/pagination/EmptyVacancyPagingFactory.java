/*
 * Implements PagingFactory without adding or overriding any member.
 */
package pagination;

public final class EmptyVacancyPagingFactory implements PagingFactory {
}
