/*
 * Watches in-app update progress and asks MainActivity for its snackbar only when the status is
 * DOWNLOADED. Pending, installing, failed and all other statuses are ignored.
 */
package mainscreen

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import today.pump.presentation.main.MainActivity

/** Shows the install snackbar once an update finishes downloading. */
class InstallStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar()
        }
    }
}
