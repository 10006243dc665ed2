package repository

import androidx.paging.PagingSource
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest

/**
 * Profession suggest pages for a typed query (ApiV4DataSourceImpl).
 */
interface ApiV4DataSource {

    fun getBySearch(query: String): PagingSource<Int, DataProfessionSuggest>
}
