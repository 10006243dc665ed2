package app.di.factory;

import authdata.AuthDataStore;

/** Содержит три зависимости. */
public final class TripleDependencies {

  public final AuthDataStore primary;

  public final userdata.UserRepository secondary;

  public final app.index.cache.IndexedStringCache tertiary;

  public TripleDependencies(
      AuthDataStore primary,
      userdata.UserRepository secondary,
      app.index.cache.IndexedStringCache tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }
}
