/*
 * Two-value open or close state for a drawer fragment.
 */
package today.pump.domain.model.drawer

enum class DrawerFragmentShowingState {

    OPEN,
    CLOSE
}
