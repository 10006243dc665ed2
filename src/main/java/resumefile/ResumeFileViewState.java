package resumefile;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import closable.BackClickListener;
import ru.melrivel.app2.components.models.resume.DocumentImages;

/**
 * What a resume file screen (diploma, portfolio) shows and hands back: the picked file's images,
 * its name and link with their error flags, whether it can be removed, and the user's edits.
 */
public interface ResumeFileViewState extends BackClickListener {

    LiveData<DocumentImages> getImages();

    LiveData<String> getName();

    LiveData<String> getLink();

    LiveData<Boolean> getNameErrorStatus();

    LiveData<Boolean> getLinkError();

    LiveData<Boolean> getCanRemove();

    /** The file the picker returned; null when the user cancelled. */
    void onFileSelected(Uri uri);

    void changedName(String name);

    void changedLink(String link);

    /** Switches between sending the file itself and sending a link to it (for a large file). */
    void switchIsSmallFile();

    void deleteFile();
}
