/*
 * NetworkException with no cause, which LogoutInterceptor passes to its error logger on a forced
 * logout.
 */
package ru.melrivel.app2.shared.network.exception

class LogoutException : NetworkException(null)
