package app.di.factory;

/**
 * Holds the LoginRepository given at construction in a final field.
 */
public final class StoreHolder {

  public final login.LoginRepository store;

  public StoreHolder(login.LoginRepository store) {
    this.store = store;
  }
}
