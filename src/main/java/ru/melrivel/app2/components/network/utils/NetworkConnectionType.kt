/*
 * Names two kinds of network connection, WIFI and MOBILE, as enum constants.
 */
package ru.melrivel.app2.components.network.utils

enum class NetworkConnectionType {
  WIFI, MOBILE
}
