/*
 * Shows an empty or error message with an optional retry button. init inflates the layout and
 * binds both children by hand, then reads the message, the button text, the button's visibility
 * and a light or dark button style from attributes. showRetryState shows the view and the button
 * together. Any call that makes the view not visible hides the button as well, so showing the view
 * again brings it back without the button until the button is shown explicitly.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.core.content.res.ResourcesCompat
import l30.RetryClickListener
import today.pump.R
import u8.RetryEmptyViewBinding
import viewutils.hide
import viewutils.setVisible
import viewutils.show

class RetryEmptyView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: RetryEmptyViewBinding

    companion object {
        const val FLAG_WHITE_THEME = 1
        const val FLAG_DARK_THEME = 0
    }

    init {
        val view = View.inflate(context, R.layout.view_retry_empty, this)

        // Throws when a view required by the binding is missing from the layout
        var missingId = R.id.emptyMessageREV
        val emptyMessage = ViewBindings.findChildViewById<View>(view, R.id.emptyMessageREV) as TextView?
        var retry: Button? = null
        if (emptyMessage != null) {
            missingId = R.id.retryREV
            retry = ViewBindings.findChildViewById<View>(view, R.id.retryREV) as Button?
        }
        if (emptyMessage == null || retry == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // View.inflate with a root returns that root, which is this LinearLayout, so the cast
        // holds.
        binding = RetryEmptyViewBinding(view as LinearLayout, emptyMessage, retry)

        // Without attributes no text, visibility or style is applied, and the layout's own
        // defaults remain.
        attrs?.apply {

            context.obtainStyledAttributes(attrs, R.styleable.RetryEmptyView, 0, 0).apply {

                // A null string means the attribute is absent, so the built-in message is used.
                getString(R.styleable.RetryEmptyView_emptyMessage).let {
                    if (it == null) {
                        binding.emptyMessageREV.setText(R.string.msg_something_went_wrong)
                    } else {
                        binding.emptyMessageREV.text = it
                    }
                }
                getString(R.styleable.RetryEmptyView_emptyActionText).let {
                    if (it == null) {
                        binding.retryREV.setText(R.string.action_retry)
                    } else {
                        binding.retryREV.text = it
                    }
                }
                // The button is hidden unless the attribute explicitly sets it to true.
                binding.retryREV.setVisible(getBoolean(R.styleable.RetryEmptyView_emptyWithRetry, false))

                // Only the value 1 selects the light button colors and the transparent background.
                // 0, an absent attribute and any other number all get the dark style.
                when (getInt(R.styleable.RetryEmptyView_emptyTheme, FLAG_DARK_THEME)) {
                    FLAG_WHITE_THEME -> {
                        binding.retryREV.setTextColor(
                            ResourcesCompat.getColor(binding.retryREV.resources, R.color.control_text_on_transparent, null)
                        )
                        binding.retryREV.setBackgroundResource(R.drawable.bg_transparent_button)
                    }
                    else -> { // FLAG_DARK_THEME
                        binding.retryREV.setTextColor(
                            ResourcesCompat.getColor(binding.retryREV.resources, R.color.color_main_button_text, null)
                        )
                        binding.retryREV.setBackgroundResource(R.drawable.bg_arrowed_button)
                    }
                }

                recycle()
            }
        }
    }

    @Suppress("unused")
    fun setRetryClickListener(preventDoubleClick: Boolean, listener: (() -> Unit)?) {
        // Each call replaces the previous click handler. The flag, this view and the listener are
        // passed to RetryClickListener as they are.
        binding.retryREV.setOnClickListener(
            RetryClickListener(
                preventDoubleClick,
                this,
                listener
            )
        )
    }

    @Suppress("unused")
    fun showRetryState() {
        // The button is shown separately because setVisibility hides it whenever the view becomes
        // not visible.
        show()
        binding.retryREV.show()
    }

    override fun setVisibility(visibility: Int) {
        // Both INVISIBLE and GONE hide the button. VISIBLE leaves the button's state unchanged.
        if (visibility != VISIBLE) {
            binding.retryREV.hide()
        }
        super.setVisibility(visibility)
    }
}
