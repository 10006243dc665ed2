/*
 * Immutable wrapper holding one DataSource, set once by its constructor.
 */
package source.holders;

import datasource.DataSource;

public final class LocalDataSourceHolder {

  public final DataSource source;

  public LocalDataSourceHolder(DataSource source) { this.source = source; }
}
