/*
 * Holds one page of items together with a total count that may be null.
 */
package ru.melrivel.app2.shared.pagination.models

class PagingResponse<T>(val items: List<T>, val total: Int?)
