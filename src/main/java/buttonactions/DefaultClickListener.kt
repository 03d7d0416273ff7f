/*
 * No-op click listener that stands in for the pay button's listener.
 */
package buttonactions

import android.view.View

/** The button's listener until an OnPayClickListener is set: the click does nothing. */
class DefaultClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
