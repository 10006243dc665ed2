package ru.melrivel.app2.features.search.domain.entity.filterresponse

// Объект для хранения состояния фильтра во внутреннем представлении.
data class SearchFilter(
    var query: String? = null, // поисковой запрос
    var location: FilterLocation = FilterLocation(), // запрашиваемый участок
    var filters: Filter? = null, // другие фильтры указанные пользователем
    var selectedSubway: Boolean? = null, //флаг нажата ли кнопка станция на экране Фильтры
    var sort: Sort = Sort() // сортировка каталога вакансий
) {
    /**
     * Copies location, its geopoint, filters and sort so that changing these var fields on the
     * clone leaves the original unchanged; query is a String and needs no copy.
     */
    fun clone(): SearchFilter {
        return copy(
            query = query,
            location = location.copy(
                geopoint = location.geopoint.copy(),
                type = location.type,
                name = location.name,
                regionId = location.regionId,
                maxDistance = location.maxDistance,
            ),
            filters = filters?.copy(),
            sort = sort.copy()
        )
    }
}
