/*
 * Routes a snackbar button click by code: INSTALL_UPDATE asks the activity's appUpdateManager to
 * complete the update, and any other code does nothing.
 */
package clicks

import android.view.View
import today.pump.presentation.main.MainActivity

/** A snackbar action of MainActivity; [action] picks which. */
class SnackbarActionDispatcher(private val action: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            INSTALL_UPDATE -> activity.appUpdateManager.completeUpdate()
        }
    }

    companion object {
        const val INSTALL_UPDATE = 18
    }
}
