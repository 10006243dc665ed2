/*
 * Signals an unusable filter and puts its size in the message; for example, 0 gives "Filter size:
 * 0".
 */
package ru.melrivel.app2.features.onboardingv2.exception

class EmptyFilterException(size: Int) : Exception("Filter size: $size")
