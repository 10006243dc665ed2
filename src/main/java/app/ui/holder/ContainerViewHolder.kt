package app.ui.holder

import android.view.View
import C9.h_2
import wc.d_2

/**
 * View holder that keeps a reference to its container view.
 */
@d_2
class ContainerViewHolder(val containerView: View) : h_2(containerView)
