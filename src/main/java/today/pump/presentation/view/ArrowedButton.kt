/*
 * Frame layout that inflates the arrowed button layout into itself and reads its enabled state and
 * label text from XML attributes; enabling or disabling it also applies the flag inside
 * deepForEach.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import today.pump.R
import viewutils.deepForEach

class ArrowedButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        val inflatedView = View.inflate(context, R.layout.view_arrowed_button, this)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.arrowedButton, 0, 0)
            // index 0: enabled, index 1: label text
            isEnabled = typedArray.getBoolean(R.styleable.arrowedButton_android_enabled, true)
            val labelText = typedArray.getText(R.styleable.arrowedButton_android_text)
            // Without a text attribute, the label falls back to the continue string; with no attrs
            // at all, the label keeps its inflated text.
            inflatedView?.findViewById<TextView?>(R.id.label)?.text =
                labelText ?: resources.getText(R.string.action_continue)
            typedArray.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        deepForEach { isEnabled = enabled }
    }
}
