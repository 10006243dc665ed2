/*
 * Signals a filter problem, and its message records the given size, e.g. "Filter size: 0".
 */
package ru.melrivel.app2.features.onboarding.exception

class EmptyFilterException(size: Int) : Exception("Filter size: $size")
