/*
 * Binds the generic JSON converter to SearchFilter columns.
 */
package ru.melrivel.app2.components.database.converters

import ru.melrivel.app2.features.search.domain.entity.filterresponse.SearchFilter

class SearchFilterConverter : BaseModelConverter<SearchFilter>(SearchFilter::class.java)
