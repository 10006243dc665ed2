/*
 * Immutable Gson request body that pairs a vacancy id with a resume id and an optional message
 * text. They are written under vacancy_id, resume_id and message_text.
 */
package ru.melrivel.app2.components.network.apimodel.v3.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ApiV3VacancyRespondRequest {

    @SerializedName("vacancy_id")
    private final int vacancyId;
    @SerializedName("resume_id")
    private final int resumeId;
    /**
     * The text may be null, and whether a null field appears in the JSON depends on how the
     * serializer is configured.
     */
    @SerializedName("message_text")
    @Nullable
    private final String messageText;

    public ApiV3VacancyRespondRequest(
            final int vacancyId,
            final int resumeId,
            @Nullable final String messageText) {
        this.vacancyId = vacancyId;
        this.resumeId = resumeId;
        this.messageText = messageText;
    }

    @Nullable
    public final String getMessageText() {
        return messageText;
    }

    public final int getResumeId() {
        return resumeId;
    }

    public final int getVacancyId() {
        return vacancyId;
    }
}
