// Stand-in for the Sber ID sign-in SDK (renamed package zaltafen.sdk, served by no registry): the sign-in button, a plain button here.
package zaltafen.sdk.auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class ZaltaFenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs)
