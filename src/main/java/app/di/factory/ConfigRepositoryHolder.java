/*
 * Bundles an AuthDataStore and an IndexedStringCache, both assigned once in the constructor and
 * exposed as public final fields.
 */
package app.di.factory;

import authdata.AuthDataStore;

public final class ConfigRepositoryHolder {

  public final AuthDataStore config;

  public final app.index.cache.IndexedStringCache repository;

  public ConfigRepositoryHolder(AuthDataStore config, app.index.cache.IndexedStringCache repository) {
    this.config = config;
    this.repository = repository;
  }
}
