/*
 * Empty class with no fields or methods.
 */
package ru.melrivel.app2.di;

public final class AppDiModule {
}
