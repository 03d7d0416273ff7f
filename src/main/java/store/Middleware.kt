/*
 * Store passes itself in, so a handler can read state or dispatch.
 */
package store

/** Runs the side effects of an action after the store reduced it; may dispatch further actions. */
interface Middleware {
    fun handle(store: Store, action: Action)
}
