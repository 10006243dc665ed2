/*
 * Open base for the network exceptions; the optional cause is forwarded to Exception.
 */
package ru.melrivel.app2.shared.network.exception

open class NetworkException(cause: Throwable?) : Exception(cause)
