package com.google.android.gms.internal.measurement

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of a layout whose root is [root]; [b] is the screens' container. */
class c0_2(private val root: View, val kind: Int, val b: View) : ViewBinding {
    fun d(): View = root
    override fun getRoot(): View = root
}
