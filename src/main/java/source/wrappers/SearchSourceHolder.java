/*
 * Immutable wrapper holding one SourceRepository, set once by its constructor.
 */
package source.wrappers;

import repository.SourceRepository;

public final class SearchSourceHolder {

  public final SourceRepository source;

  public SearchSourceHolder(SourceRepository source) { this.source = source; }
}
