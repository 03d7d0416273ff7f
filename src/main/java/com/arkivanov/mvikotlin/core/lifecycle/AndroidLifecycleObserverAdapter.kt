package com.arkivanov.mvikotlin.core.lifecycle

import androidx.lifecycle.e_2
import androidx.lifecycle.o_2
import lifecycle.ComponentLifecycle
import lifecycle.ComponentLifecycleRegistry

/**
 * Each override ignores its owner and forwards to exactly one callback; this pairing is the only
 * link between the override names and the events.
 */
internal class AndroidLifecycleObserverAdapter(
    callbacks: ComponentLifecycleRegistry
) : e_2 {

    private val callbacks: ComponentLifecycle.Callbacks = callbacks

    override fun a(owner: o_2) {
        callbacks.onStart()
    }

    override fun c(owner: o_2) {
        callbacks.onCreate()
    }

    override fun e(owner: o_2) {
        callbacks.onStop()
    }

    override fun f(owner: o_2) {
        callbacks.onPause()
    }

    override fun h(owner: o_2) {
        callbacks.onDestroy()
    }

    override fun i(owner: o_2) {
        callbacks.onResume()
    }
}
