/*
 * Settings repository in which the user and launch queries take a Continuation and return Object.
 * The base URL is read directly, and app settings come back as an RxJava Single built from a
 * request.
 */
package app.settings.data;

import kotlin.Unit;
import app.mapping.Continuation;

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppSettingsRequest;

public interface SettingsAppRepository {

    String baseUrl();

    Object getUserInfo(Continuation<? super Unit> continuation);

    Object isAuthorized(Continuation<? super Boolean> continuation);

    Object isFirstRun(Continuation<? super Boolean> continuation);

    Object loadUserInfo(Continuation<? super Unit> continuation);

    io.reactivex.Single fetchAppSettings(ApiV4AppSettingsRequest request);
}
