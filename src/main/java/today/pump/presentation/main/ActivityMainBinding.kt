/*
 * A ViewBinding built from views passed in rather than inflated, returning the given root from
 * getRoot.
 */
package today.pump.presentation.main

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of a layout whose root is [root]; [mainContainer] is the screens' container. */
class ActivityMainBinding(private val root: View, val kind: Int, val mainContainer: View) : ViewBinding {
    override fun getRoot(): View = root
}
