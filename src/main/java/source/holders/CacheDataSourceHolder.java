/*
 * Immutable wrapper holding one DataSource, set once by its constructor.
 */
package source.holders;

import datasource.DataSource;

public final class CacheDataSourceHolder {

  public final DataSource source;

  public CacheDataSourceHolder(DataSource source) { this.source = source; }
}
