/*
 * Implements the DivKit image LoadReference, with cancel doing nothing except calling the static
 * DivRequestExecutor$Companion$STUB$1.a.
 */
package evsanix.stubs;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;

public final class EmptyLoadReference implements LoadReference {
    @Override
    public final void cancel() {
        DivRequestExecutor$Companion$STUB$1.a();
    }
}
