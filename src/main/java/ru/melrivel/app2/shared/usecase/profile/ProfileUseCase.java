/*
 * Reads and edits the user profile. Reads use the user id or the v4 getMe request. Edits take a
 * general profile request, an avatar request or a settings request. fetchProfile starts a load
 * without returning anything to observe.
 */
package ru.melrivel.app2.shared.usecase.profile;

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

public interface ProfileUseCase {

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> getProfile(int userId);

    /**
     * The two editProfile overloads are picked by the request type, general fields or settings,
     * and both return the updated profile.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editProfile(int token, @NotNull ApiV3EditProfileRequest profile);

    /**
     * Sends an avatar change and returns the updated profile in the envelope.
     */
    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editAvatarProfile(int token, @NotNull ApiV3EditAvatarProfileRequest profile);

    @NotNull
    Single<ApiV3BaseResponse<ApiV3Profile>> editProfile(int token, @NotNull ApiV3EditProfileSettingsRequest profile);

    /**
     * Uses the v4 envelope and user model, unlike the v3 profile calls above.
     */
    @NotNull
    Single<ApiV4BaseResponse<ApiV4User>> userGetMe(@NotNull ApiV4GetMeRequest request);

    /**
     * Loads the signed-in user's profile (getMe, then getProfile) and stores it in the profile
     * holder; runs on its own, the caller does not wait for it.
     */
    void fetchProfile();
}
