/*
 * Declares the three v4 API calls the app makes. Each takes a bare request model and returns a
 * Single that emits the matching response wrapped in ApiV4BaseResponse. Callers never build the
 * ApiV4BaseRequest envelope themselves; the implementation does that.
 */
package app.api3;

import io.reactivex.Single;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse;

public interface ApiV4Service {

    /**
     * Despite its name, getVelveRex takes and returns the similar-vacancy request and response
     * models.
     */
    Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>> getVelveRex(ApiV4SimilarVacancyRequest velveRexRequest);

    Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>> getServicePhones(ApiV4ServicePhonesRequest servicePhonesRequest);

    Single<ApiV4BaseResponse<ApiV4VacanciesResponse>> getVacancies(ApiV4VacanciesRequest vacanciesRequest);
}
