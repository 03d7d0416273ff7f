/*
 * Routes a close click by code: WASHING_ORDER_COMPLETE_CLOSE makes the washing order-complete view
 * dispatch CloseClicked, and other codes do nothing. Unlike the other dispatchers, this one takes
 * the view before the code.
 */
package d10

import android.view.View
import today.pump.presentation.washing.createordercomplete.WashingCreateOrderCompleteViewImpl
import z30.WashingCreateOrderCompleteAction

/** A close button's click; [action] picks what the view sends. */
class CloseClickListener(private val view: WashingCreateOrderCompleteViewImpl, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            WASHING_ORDER_COMPLETE_CLOSE -> view.dispatch(WashingCreateOrderCompleteAction.CloseClicked)
        }
    }

    companion object {
        const val WASHING_ORDER_COMPLETE_CLOSE = 6
    }
}
