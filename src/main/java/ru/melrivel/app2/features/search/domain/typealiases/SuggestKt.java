/*
 * Declares an empty final class with no fields or methods.
 */
package ru.melrivel.app2.features.search.domain.typealiases;

public final class SuggestKt {
}
