/*
 * Copies the host activity's package name once, when constructed.
 */
package com.yandex.pay.core.ui

import android.app.Activity

/** The app that hosts the checkout, by its package name. */
class AndroidHost(activity: Activity) {
    val packageName: String = activity.packageName
}
