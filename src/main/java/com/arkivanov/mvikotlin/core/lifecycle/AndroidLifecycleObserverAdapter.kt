/*
 * Forwards AndroidX lifecycle events to Essenty lifecycle callbacks, so a LifecycleRegistry
 * follows an Android LifecycleOwner. Each override calls the callback of the same name and ignores
 * the owner.
 */
package com.arkivanov.mvikotlin.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry

internal class AndroidLifecycleObserverAdapter(
    callbacks: LifecycleRegistry
) : DefaultLifecycleObserver {

    /**
     * The registry is stored under its Lifecycle.Callbacks type, so only the callback methods are
     * reachable here.
     */
    private val callbacks: Lifecycle.Callbacks = callbacks

    /**
     * Android decides the order of these calls, and the registry receives them in that same order.
     */
    override fun onStart(owner: LifecycleOwner) {
        callbacks.onStart()
    }

    override fun onCreate(owner: LifecycleOwner) {
        callbacks.onCreate()
    }

    override fun onStop(owner: LifecycleOwner) {
        callbacks.onStop()
    }

    override fun onPause(owner: LifecycleOwner) {
        callbacks.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        callbacks.onDestroy()
    }

    override fun onResume(owner: LifecycleOwner) {
        callbacks.onResume()
    }
}
