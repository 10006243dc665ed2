/*
 * Has the same shape as StoreHolder: one LoginRepository, assigned at construction and exposed as
 * a public final field.
 */
package app.di.factory;

public final class StoreHolderTwo {

  public final ru.melrivel.app2.features.auth.domain.repository.LoginRepository store;

  public StoreHolderTwo(ru.melrivel.app2.features.auth.domain.repository.LoginRepository store) {
    this.store = store;
  }
}
