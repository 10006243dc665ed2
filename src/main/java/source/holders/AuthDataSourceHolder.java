/*
 * Immutable wrapper holding one DataSource, set once by its constructor.
 */
package source.holders;

import datasource.DataSource;

public final class AuthDataSourceHolder {

  public final DataSource source;

  public AuthDataSourceHolder(DataSource source) { this.source = source; }
}
