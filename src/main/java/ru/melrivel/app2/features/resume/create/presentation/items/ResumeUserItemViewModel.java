/*
 * Offers the user image and the user data as two separate LiveData streams, each wrapped in
 * Optional.
 */
package ru.melrivel.app2.features.resume.create.presentation.items;

import androidx.lifecycle.LiveData;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.image.Image;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData;

public interface ResumeUserItemViewModel {

    /**
     * An empty Optional means there is no image to show.
     */
    @NotNull
    LiveData<Optional<Image>> getImage();

    /**
     * An empty Optional means there is no user data to show.
     */
    @NotNull
    LiveData<Optional<ResumeUserData>> getUsedData();
}
