package app.di.factory;

/**
 * Holds the LoginRepository given at construction in a final field.
 */
public final class StoreHolderTwo {

  public final login.LoginRepository store;

  public StoreHolderTwo(login.LoginRepository store) {
    this.store = store;
  }
}
