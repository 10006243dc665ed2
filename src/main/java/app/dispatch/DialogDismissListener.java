/*
 * Dialog button listener that hands every click, with the dialog and button index, to d70.b.
 */
package app.dispatch;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.d70;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        d70.b(dialog, which);
    }
}
