/*
 * Immutable request payload holding one region id, which Gson writes under the JSON key region_id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile;

import com.google.gson.annotations.SerializedName;

public final class ApiV4Profile {
    @SerializedName("region_id")
    private final int regionId;
    public ApiV4Profile(int regionId) {
        this.regionId = regionId;
    }

    public final int getRegionId() {
        return regionId;
    }
}
