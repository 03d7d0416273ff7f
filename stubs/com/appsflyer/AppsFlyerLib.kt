// A stand-in for the AppsFlyer SDK, an ad-attribution service that cannot be had here: the one
// member the app calls, which takes the push token and sends nothing anywhere.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {

    /**
     * The body is empty here. The AppsFlyer SDK's version passes the token to AppsFlyer for
     * uninstall measurement.
     */
    fun updateServerUninstallToken(context: Context, token: String) = Unit

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
