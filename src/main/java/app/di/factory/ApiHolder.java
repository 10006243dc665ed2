/*
 * Holds one CaptchaVerifier, given to the constructor and exposed as a final field.
 */
package app.di.factory;

public final class ApiHolder {

  public final app.session.export.CaptchaVerifier api;

  public ApiHolder(app.session.export.CaptchaVerifier api) {
    this.api = api;
  }
}
