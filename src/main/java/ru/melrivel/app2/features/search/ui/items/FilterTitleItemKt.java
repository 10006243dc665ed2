/*
 * Empty holder class with no fields or methods.
 */
package ru.melrivel.app2.features.search.ui.items;

public final class FilterTitleItemKt {}
