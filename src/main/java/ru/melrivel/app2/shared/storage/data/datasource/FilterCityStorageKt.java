/*
 * An empty final class with no fields, methods or declared constructors.
 */
package ru.melrivel.app2.shared.storage.data.datasource;

public final class FilterCityStorageKt {}
