/*
 * Holds a single UserRepository, set once by the constructor and publicly readable.
 */
package app.di.factory;

public final class ReactiveHolder {

  public final usersource.UserRepository reactive;

  public ReactiveHolder(usersource.UserRepository reactive) {
    this.reactive = reactive;
  }
}
