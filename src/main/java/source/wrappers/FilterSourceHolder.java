/*
 * Immutable wrapper holding one SourceRepository, set once by its constructor.
 */
package source.wrappers;

import repository.SourceRepository;

public final class FilterSourceHolder {

  public final SourceRepository source;

  public FilterSourceHolder(SourceRepository source) { this.source = source; }
}
