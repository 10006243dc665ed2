/*
 * Holds only one AuthDataStore, assigned by the constructor, and declares no methods.
 */
package app.di.factory;

import authdata.AuthDataStore;

public final class LoginMotivationRepository {

  public final AuthDataStore repository;

  public LoginMotivationRepository(AuthDataStore repository) {
    this.repository = repository;
  }
}
