/*
 * Holds the desired position and specialization list while a CV's job wishes are edited. Through
 * this interface the getters are read-only LiveData, and changes arrive by callbacks taking a
 * whole list or a single added or removed entry.
 */
package ru.melrivel.app2.shared.handlers.cv.edit.job_wishes;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry;

public interface EditCvJobWishesHandler {

    @NotNull
    LiveData<String> getPositionData();

    @NotNull
    LiveData<List<ApiSpecializationDictionaryEntry>> getSpecializationsData();

    void onPositionChanged(@Nullable String position);

    void onSpecializationsChanged(@NotNull List<ApiSpecializationDictionaryEntry> specializations);

    void onSpecializationRemoved(@NotNull ApiSpecializationDictionaryEntry specialization);

    void onSpecializationAdded(@NotNull ApiSpecializationDictionaryEntry specialization);
}
