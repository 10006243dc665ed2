/*
 * Holds one AuthDataStore in the field named session, assigned at construction.
 */
package app.di.factory;

import authdata.AuthDataStore;

public final class SessionHolder {

  public final AuthDataStore session;

  public SessionHolder(AuthDataStore session) {
    this.session = session;
  }
}
