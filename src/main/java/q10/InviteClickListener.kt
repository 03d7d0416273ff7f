/*
 * Sends InviteClicked to the washing order-complete view only when built with
 * WASHING_ORDER_COMPLETE_INVITE. Any other action value leaves the click doing nothing, since the
 * when has no other branch.
 */
package q10

import android.view.View
import today.pump.presentation.washing.createordercomplete.WashingCreateOrderCompleteViewImpl
import z30.WashingCreateOrderCompleteAction

/** An invite button's click; [action] picks what the view sends. */
class InviteClickListener(private val action: Int, private val view: WashingCreateOrderCompleteViewImpl) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            WASHING_ORDER_COMPLETE_INVITE -> view.dispatch(WashingCreateOrderCompleteAction.InviteClicked)
        }
    }

    companion object {
        const val WASHING_ORDER_COMPLETE_INVITE = 6
    }
}
