/*
 * Visibility shorthands for View and a recursive walk of a ViewGroup's descendants.
 */
package viewutils

import android.view.View
import android.view.ViewGroup

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/**
 * This, gone and showIf are aliases of show, hide and setVisible.
 */
fun View.visible() = show()

fun View.gone() = hide()

/** Visible when [visible] is true, GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

fun View.showIf(condition: Boolean) = setVisible(condition)

/**
 * Runs [action] on every descendant of this group, children before their own children. The group
 * itself is left out, so an override of one of its setters may call this without recursing.
 */
fun ViewGroup.deepForEach(action: View.() -> Unit) {
    // Walks depth-first, finishing each child's whole subtree before the next child: for A
    // containing B, followed by C, the order is A, B, C.
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        child.action()
        if (child is ViewGroup) child.deepForEach(action)
    }
}
