/*
 * Implements the v4 API interface by putting each request model inside a new ApiV4BaseRequest and
 * calling the method of the same name on app.network.api.ApiV4Service, the lower-level interface
 * passed to the constructor. Each returned Single is handed back as is. No mapping, retry or
 * scheduling is added here, so errors and threading are whatever the delegate produces.
 */
package app.api3;

import io.reactivex.Single;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SimilarVacancyRequest;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4VacanciesRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4ServicePhonesResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4SimilarVacancyResponse;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4VacanciesResponse;

public final class ApiV4ServiceImpl implements ApiV4Service {

    /**
     * Written fully qualified because its simple name is the same as the interface this class
     * implements.
     */
    public final app.network.api.ApiV4Service api;

    public ApiV4ServiceImpl(app.network.api.ApiV4Service api) {
        this.api = api;
    }

    @Override
    public final Single<ApiV4BaseResponse<ApiV4SimilarVacancyResponse>> getVelveRex(ApiV4SimilarVacancyRequest velveRexRequest) {
        // Every call builds a new envelope around the argument. A null request goes to the
        // ApiV4BaseRequest constructor unchecked.
        return api.getVelveRex(new ApiV4BaseRequest<>(velveRexRequest));
    }

    @Override
    public final Single<ApiV4BaseResponse<ApiV4ServicePhonesResponse>> getServicePhones(ApiV4ServicePhonesRequest servicePhonesRequest) {
        return api.getServicePhones(new ApiV4BaseRequest<>(servicePhonesRequest));
    }

    @Override
    public final Single<ApiV4BaseResponse<ApiV4VacanciesResponse>> getVacancies(ApiV4VacanciesRequest vacanciesRequest) {
        return api.getVacancies(new ApiV4BaseRequest<>(vacanciesRequest));
    }
}
