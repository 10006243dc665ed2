/*
 * Holds one RxTakeFile in a public final field assigned by the constructor.
 */
package app.takefile;

import ru.melrivel.app2.shared.takefile.RxTakeFile;

public final class TakeFileUseCase {
    public final RxTakeFile takeFile;

    public TakeFileUseCase(final RxTakeFile takeFile) {
        this.takeFile = takeFile;
    }
}
