/*
 * Turns a DataDictionaryRegion into display text by passing its name through the project's
 * capitalize extension.
 */
package ru.melrivel.app2.ui.screen.cv.fragment

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.dictionary.DataDictionaryRegion

private object RegionNameFormatter : (DataDictionaryRegion) -> CharSequence by { it: DataDictionaryRegion -> it.name.capitalize() }
