/*
 * Flips all four flags together, so a locked field also loses focusability and its cursor.
 */
package edittext

import android.widget.EditText

/** Lets the user type into this field (focus, cursor, input) only while [editable] is true. */
fun EditText.setEditable(editable: Boolean) {
    isEnabled = editable
    isFocusable = editable
    isFocusableInTouchMode = editable
    isCursorVisible = editable
}
