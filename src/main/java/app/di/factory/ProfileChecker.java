package app.di.factory;

import authdata.AuthDataStore;

/** Проверка профиля пользователя. Проверяет, есть ли имя профиля. */
public final class ProfileChecker {

  public final AuthDataStore profileProvider;

  public ProfileChecker(AuthDataStore profileProvider) {
    this.profileProvider = profileProvider;
  }

  /**
   * Проверяет, содержит ли профиль имя.
   *
   * @return true, если профиль содержит имя.
   */
  public final boolean hasProfileName() {
    // Only null counts as missing, so an empty profile name still returns true.
    return profileProvider.getNavigator().getProfileName() != null;
  }
}
