// Replacement for RxFirebase2 (durdinapps.rxfirebase2, served by no registry): passes a Play services Task's outcome to an Rx Maybe.
package durdinapps.rxfirebase2;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import io.reactivex.MaybeEmitter;

public final class RxHandler {
    private RxHandler() {
    }

    /** Success with a result -> onSuccess, without one -> onComplete; failure -> onError; cancel -> onComplete. */
    public static <T> void assignOnTask(@NonNull MaybeEmitter<T> emitter, @NonNull Task<T> task) {
        task.addOnSuccessListener(result -> {
            if (result != null) emitter.onSuccess(result);
            else emitter.onComplete();
        });
        task.addOnFailureListener(e -> {
            if (!emitter.isDisposed()) emitter.onError(e);
        });
        task.addOnCanceledListener(emitter::onComplete);
    }
}
