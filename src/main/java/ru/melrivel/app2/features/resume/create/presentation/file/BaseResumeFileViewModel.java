package ru.melrivel.app2.features.resume.create.presentation.file;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.resume.DocumentImages;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Base contract shared by the resume file screens; the name can be a file name or a portfolio
 * link, and the document LiveData emits again whenever the document changes.
 */
public interface BaseResumeFileViewModel extends BaseViewModel, resumefile.ResumeFileViewState {
    /**
     * Returns live data for displaying file name (or portfolio link)
     */
    @NotNull
    LiveData<String> getName();

    /**
     * Returns live data for checking if we can remove this document or not
     */
    @NotNull
    LiveData<Boolean> getCanRemove();

    /**
     * Returns live data that checks if we should show error flag on UI file name(link input)
     * or not
     */
    @NotNull
    LiveData<Boolean> getNameError();

    /**
     * Returns live data that displays current document (and informs us about document changes)
     */
    @NotNull
    LiveData<DocumentImages> getDocument();

    /**
     * Invoked when we've taken photo from Camera
     * ResumeFileDiplomaViewModel responds to this by setting taken image to current isBigFileFlow
     */
    void onTakeDocument(@NotNull String scannedImages);

    /**
     * Invoked when we want to change file name
     * ResumeFileDiplomaViewModel responds to this by saving newName in current isBigFileFlow
     */
    void onNameChanged(
            @Nullable String newName
    );

    /**
     * Invoked when we want to open device camera to scan new file
     * ResumeFileDiplomaViewModel responds to this by navigating to DocumentScanner
     */
    void onGetCameraImageClick();

    /**
     * Invoked when we want to remove current document
     * ResumeFileDiplomaViewModel responds to this by setting null to current isBigFileFlow
     */
    void onRemoveDocumentClick();

    /**
     * Invoked when we want to preview current document
     * ResumeFileDiplomaViewModel responds to this by navigating to FilePreview screen
     */
    void onFilePreviewClick(
            @NotNull DocumentImages documentImages
    );

    /**
     * Invoked when we want to save new document
     * Depending on isEdit flag, ResumeFileDiplomaViewModel sets document to current isBigFileFlow and
     * goes back (if isEdit == true)
     */
    void onSaveClick();

    /**
     * Invoked when we want to remove current file
     * ResumeFileDiplomaViewModel responds to this by calling onRemoveDocumentClick() and goes back
     */
    void onRemoveClick();
}
