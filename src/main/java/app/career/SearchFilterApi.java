/*
 * Three RxJava calls over search filters: a paged search, text suggestions within a domain, and a
 * result count. Each returns an untyped Single.
 */
package app.career;

import java.util.List;

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter;

public interface SearchFilterApi {

    io.reactivex.Single search(
            SearchFilter filter,
            List favorites,
            int page,
            int perPage,
            boolean canShowAgent
    );

    /**
     * domain is a boxed Integer, so its type allows null.
     */
    io.reactivex.Single loadSuggestions(
            Integer domain,
            String query
    );

    io.reactivex.Single countResults(
            SearchFilter filter,
            List favorites
    );
}
