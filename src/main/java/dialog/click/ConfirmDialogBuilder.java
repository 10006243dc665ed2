/*
 * Dialog builder that, when built, fills four fields of its controller params from resource text,
 * attaches a ConfirmDialogClickListener bound to this builder, and then defers to the superclass
 * build.
 */
package dialog.click;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.d_2;

public final class ConfirmDialogBuilder extends d_2.a_2 {

	public ConfirmDialogBuilder(Context c) {
		super(c);
	}

	@Override
	public final d_2 a() {
		AlertController.b_2 p = this.a;
		p.d = p.a.getText(2132018173);
		p.f = p.a.getString(2132018172);
		ConfirmDialogClickListener listener = new ConfirmDialogClickListener(this, 0);
		p.g = p.a.getText(2132018171);
		p.h = listener;
		return super.a();
	}
}
