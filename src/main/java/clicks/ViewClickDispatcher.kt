/*
 * Routes a button click by code to the evacuation failure view. EVACUATION_FAILURE_CONTINUE makes
 * the view dispatch ContinueClicked, and any other code is ignored, so one class can serve several
 * buttons.
 */
package clicks

import android.view.View
import events.EvacuationFailureEvent
import today.pump.presentation.evacuation.failure.EvacuationFailureViewImpl

/** A click on a result screen's button; [action] picks what the view sends. */
class ViewClickDispatcher(private val action: Int, private val view: EvacuationFailureViewImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            EVACUATION_FAILURE_CONTINUE -> view.dispatch(EvacuationFailureEvent.ContinueClicked)
        }
    }

    companion object {
        const val EVACUATION_FAILURE_CONTINUE = 9
    }
}
