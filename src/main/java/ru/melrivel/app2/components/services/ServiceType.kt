/*
 * Names two service platforms, GOOGLE and HUAWEI, as enum constants.
 */
package ru.melrivel.app2.components.services

enum class ServiceType {
  GOOGLE,
  HUAWEI
}
