/*
 * Gson request body carrying an item id and a _delete flag. The constructor always sets the flag
 * to 1.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request;

import com.google.gson.annotations.SerializedName;

public final class ApiV3CvDeleteItemRequest {

    private final long id;
    @SerializedName("_delete")
    private final int delete;

    public ApiV3CvDeleteItemRequest(long id) {
        this.id = id;
        this.delete = 1 /* true */;
    }
}
