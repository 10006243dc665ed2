/*
 * Models one vacancy entry from a search response, nesting company data and reusing the city and
 * metro-station models from other packages.
 */
package ru.melrivel.app2.components.network.model.search

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3City
import ru.melrivel.app2.components.network.model.metrostation.ApiMetroStation

/**
 * Every property is a mutable non-null var, so all fifteen values must be supplied; data-class
 * equality and copy cover each of them.
 */
data class ApiSearchVacancyResult(
    var id: Int,
    var customPosition: String,
    var salaryFrom: Int,
    var salaryTo: Int,
    var dataSearchVacancyResultCompany: ApiSearchVacancyResultCompany,
    var metroList: List<ApiMetroStation>,
    var isFavorite: Boolean,
    var scoreMin: Int,
    var modifiedDate: String,
    var salaryText: String,
    var isPaidTopSearch: Boolean,
    var city: ApiV3City,
    var locationList: List<ApiV3City>,
    var groupTag: String,
    var workType: String
)
