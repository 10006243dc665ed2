/*
 * Holds one CaptchaVerifier, given to the constructor and kept in a final field.
 */
package app.di.factory;

public final class ApiHolderTwo {

  public final app.session.export.CaptchaVerifier api;

  public ApiHolderTwo(app.session.export.CaptchaVerifier api) {
    this.api = api;
  }
}
