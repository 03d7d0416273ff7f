/*
 * Checks the install status before availability, so a finished download is offered for install
 * instead of starting a second flow.
 */
package today.pump.presentation.main

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * A success callback of MainActivity; [action] picks which. [UPDATE_INFO] takes the in-app update
 * info: an update already downloaded shows the install snackbar, an available one starts the
 * flexible update flow, whose result comes back under request code 201.
 */
class AppUpdateInfoListener(private val action: Int, private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        when (action) {
            // An action other than UPDATE_INFO does nothing. If neither branch matches, e.g. there
            // is no update or only immediate updates are allowed, nothing happens either.
            UPDATE_INFO -> when {
                info.installStatus() == InstallStatus.DOWNLOADED -> activity.showUpdateDownloadedSnackbar()
                // Both conditions are needed, since an update can be available while the flexible
                // type is not allowed for it.
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ->
                    activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE)
            }
        }
    }

    companion object {
        const val UPDATE_INFO = 1
        const val UPDATE_REQUEST_CODE = 201
    }
}
