/*
 * Keeps renderers in a public mutable list that subclasses and callers add to directly.
 */
package i2

import com.arkivanov.mvikotlin.core.view.ViewRenderer

/** The renderers a view's dispatcher passes each model to, in the order they were added. */
abstract class ListenerRegistry<Model : Any> {
    val listeners: MutableList<ViewRenderer<Model>> = mutableListOf()
}
