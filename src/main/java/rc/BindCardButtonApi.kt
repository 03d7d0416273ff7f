/*
 * Title, state, disabled flag and click handler are set first; render applies them.
 */
package rc

interface BindCardButtonApi {
    var title: String
    var state: BindCardState
    var disabled: Boolean
    var onClick: () -> Unit

    fun render()

    enum class BindCardState {
        NORMAL,
        ERROR,
        DONE,
        PROGRESS,
    }
}
