/*
 * Queries the context's resources anew on each call rather than keeping the night mode from an
 * earlier call.
 */
package paybutton

import android.content.Context
import android.content.res.Configuration

class ResourceProvider(private val context: Context) {
    /** The night-mode bits of the configuration: 32 at night, 16 by day. */
    fun uiNightMode(): Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
