package ru.melrivel.app2.features.resume.create.presentation.items;

import androidx.lifecycle.LiveData;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.resume.WishWorkData;

/**
 * Read-only view model for the work wishes item; an empty Optional means the section has no data
 * yet.
 */
public interface ResumeWorkWishesItemViewModel {
    /**
     * Returns LiveData for displaying current users work wishes section data
     */
    @NotNull
    LiveData<Optional<WishWorkData>> getWorkWishes();
}
