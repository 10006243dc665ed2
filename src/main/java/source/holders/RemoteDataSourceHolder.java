/*
 * Immutable wrapper holding one DataSource, set once by its constructor.
 */
package source.holders;

import datasource.DataSource;

public final class RemoteDataSourceHolder {

  public final DataSource source;

  public RemoteDataSourceHolder(DataSource source) { this.source = source; }
}
