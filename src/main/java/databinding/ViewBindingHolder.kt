/*
 * Holds main-layout views that its creator passes in, with no bind factory, and count is stored as
 * given rather than derived from the views.
 */
package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The views of yandexpay_main_activity ([count] of them: the container, the coordinator and the sheet). */
class ViewBindingHolder(
    val count: Int,
    @JvmField val container: View,
    @JvmField val coordinator: View,
    @JvmField val windowWithHandle: View,
    private val rootView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
