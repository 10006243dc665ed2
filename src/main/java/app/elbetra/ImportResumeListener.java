/*
 * Callback contract for importing a resume: implementers are told when a file is chosen and when
 * import starts, and whether it is cancelled, fails or succeeds with an applicant id.
 */
package app.elbetra;

import android.net.Uri;

import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData;

public interface ImportResumeListener {
    void onFileSelected(Uri uri, String name, ImportResumeAdditionalData additionalData);

    void onImportCancelled();

    void onImportError(String name);

    void onImportStarted();

    void onImportSucceeded(int applicantId, ImportResumeAdditionalData additionalData);
}
