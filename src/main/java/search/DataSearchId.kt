/*
 * Pairs a payload of any type with a nullable searchId string.
 */
package search

data class DataSearchId<T>(val data: T, val searchId: String?)
