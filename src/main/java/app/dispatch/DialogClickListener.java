/*
 * Dialog button listener whose behavior is fixed by kind. Kind 0 hands the dialog and the pressed
 * button to d70.a; any other kind dismisses the dialog.
 */
package app.dispatch;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.d70;

import reflect.KProperty;

import ru.melrivel.app2.features.profile.ui.NewProfileFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                d70.a(dialog, which);
                return;
            default:
                KProperty<Object>[] properties = NewProfileFragment.delegatedProperties;
                // The pressed button is ignored here, so any button closes the dialog.
                dialog.dismiss();
                return;
        }
    }
}
