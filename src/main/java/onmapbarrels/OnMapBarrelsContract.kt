/*
 * OnMapBarrelsContract holds just OnMapBarrelsState, an empty class without fields or methods.
 */
package onmapbarrels

interface OnMapBarrelsContract {
    class OnMapBarrelsState
}
