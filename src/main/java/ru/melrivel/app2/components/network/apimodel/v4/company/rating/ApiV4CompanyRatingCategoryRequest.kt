/*
 * Fieldless singleton object, so it carries no request parameters and no state.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.rating

object ApiV4CompanyRatingCategoryRequest
