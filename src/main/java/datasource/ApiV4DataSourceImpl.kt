package datasource

import androidx.paging.PagingSource
import app.network.api.ApiV4Service
import repository.ApiV4DataSource
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.data.repository.profession.ProfessionsSuggestPagingSource

/**
 * A new profession suggest paging source over the v4 API for each query.
 */
class ApiV4DataSourceImpl(private val service: ApiV4Service) : ApiV4DataSource {

    override fun getBySearch(query: String): PagingSource<Int, DataProfessionSuggest> =
        ProfessionsSuggestPagingSource(service, query)
}
