/*
 * Holds a single LoginRepository from the auth domain, set once in the constructor.
 */
package app.di.factory;

public final class StoreHolder {

  public final ru.melrivel.app2.features.auth.domain.repository.LoginRepository store;

  public StoreHolder(ru.melrivel.app2.features.auth.domain.repository.LoginRepository store) {
    this.store = store;
  }
}
