/*
 * Groups an AuthDataRepository, a UserProfileHandler and an IndexedStringCache into one object.
 * Each final field is set only in the constructor, in parameter order: primary, secondary,
 * tertiary.
 */
package app.di.factory;

import ru.melrivel.app2.shared.handlers.profile.UserProfileHandler;
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepository;

/** Содержит три зависимости. */
public final class TripleDependencies {

  public final AuthDataRepository primary;

  public final UserProfileHandler secondary;

  public final app.index.cache.IndexedStringCache tertiary;

  public TripleDependencies(
      AuthDataRepository primary,
      UserProfileHandler secondary,
      app.index.cache.IndexedStringCache tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }
}
