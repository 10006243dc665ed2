/*
 * Gson request body holding one user id. The id is serialized under the JSON name user_id rather
 * than the field name.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request;

import com.google.gson.annotations.SerializedName;

public final class ApiV3CvsListRequest {

    @SerializedName("user_id")
    final private int userId;

    public ApiV3CvsListRequest(int userId) {
        this.userId = userId;
    }

    public final int getUserId() {
        return userId;
    }
}
