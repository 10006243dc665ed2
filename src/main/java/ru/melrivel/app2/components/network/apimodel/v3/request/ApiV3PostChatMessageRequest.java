/*
 * Gson request body for a chat message: the int cvId is sent as resume_id and the nullable text as
 * message_text.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ApiV3PostChatMessageRequest {

    /**
     * Renaming this Java field leaves the JSON key resume_id unchanged.
     */
    @SerializedName("resume_id")
    private final int cvId;

    @SerializedName("message_text")
    @Nullable
    private final String message;


    public ApiV3PostChatMessageRequest(int cvId, @Nullable String message) {
        this.cvId = cvId;
        this.message = message;
    }

    public final int getCvId() {
        return cvId;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }
}
