/*
 * Defines the key that carries the filter type between intent and bundle.
 */
@file:JvmName("SearchFilterActivityKt")

package ru.melrivel.app2.ui.screen.search_filter.activity

const val FILTER_TYPE_KEY = "filterType"
