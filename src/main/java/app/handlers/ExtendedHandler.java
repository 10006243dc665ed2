/*
 * Extends BaseHandler without declaring any further methods.
 */
package app.handlers;

import app.base.BaseHandler;

public interface ExtendedHandler extends BaseHandler {
}
