/*
 * Wraps one AuthDataStore, set once by the constructor and publicly readable.
 */
package app.di.factory;

import authdata.AuthDataStore;

public final class ConfigHolder {

  public final AuthDataStore config;

  public ConfigHolder(AuthDataStore config) {
    this.config = config;
  }
}
