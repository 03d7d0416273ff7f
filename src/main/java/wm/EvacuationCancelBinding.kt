/*
 * A view binding for the evacuation cancel screen, built on the shared cancel-reasons views.
 */
package wm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.CancelReasonsViews

/** The evacuation cancel screen's views (layout cancel_reasons). */
class EvacuationCancelBinding(root: View) : CancelReasonsViews(root) {
    companion object {
        /**
         * Has the usual view binding inflate shape: inflate the view, then wrap it in this
         * binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            EvacuationCancelBinding(inflateView(inflater, parent, attachToParent))
    }
}
