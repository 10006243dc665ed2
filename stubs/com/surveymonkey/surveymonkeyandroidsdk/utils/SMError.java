// Stand-in for the SurveyMonkey SDK (served by no registry): why a survey could not be taken.
package com.surveymonkey.surveymonkeyandroidsdk.utils;

import androidx.annotation.NonNull;

public class SMError {
    private final String description;

    public SMError(@NonNull String description) {
        this.description = description;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        return "SMError(" + description + ")";
    }
}
