/*
 * Declares the profile operations as RxJava types, so nothing runs until a caller subscribes.
 * Reads and edits take an int user id and emit a profile wrapped in the v3 base response. The
 * region change only signals completion or an error. The current-user lookup uses separate v4
 * request and response models.
 */
package ru.melrivel.app2.shared.repository.profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditAvatarProfileRequest;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileRequest;
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3EditProfileSettingsRequest;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Profile;
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest;
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4User;

public interface ProfileRepository {

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> getProfile(int userId);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editProfile(int userId, @NotNull ApiV3EditProfileRequest request);

    /**
     * This overload of editProfile is chosen at compile time by the request type: the settings
     * request here, rather than the general edit request.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editProfile(int userId, @NotNull ApiV3EditProfileSettingsRequest request);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editAvatarProfile(int userId, @NotNull ApiV3EditAvatarProfileRequest request);

    @NotNull
    Completable editProfileRegionId(int regionId);

    @NotNull
    Single<ApiV4BaseResponse<ApiV4User>> userGetMe(@NotNull ApiV4GetMeRequest request);

}
