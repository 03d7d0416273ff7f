/*
 * Holds a bind-card button's root with its title and progress bar, built from views the caller
 * already found, since there is no bind method.
 */
package x1

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of yandexpay_bind_card_button. */
class BindCardButtonBinding(
    private val root: View,
    @JvmField val title: TextView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = root
}
