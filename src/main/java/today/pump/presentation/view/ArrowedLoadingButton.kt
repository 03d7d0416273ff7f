/*
 * Frame layout that inflates a content row holding a title and a loading row holding a progress
 * bar, and switches between them with fade. XML attributes give the initial enabled state, title
 * and loading flag; setLoading and setTitle can change them later.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.ArrowedLoadingButtonBinding
import today.pump.R
import viewanim.fade
import viewutils.deepForEach

class ArrowedLoadingButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ArrowedLoadingButtonBinding

    init {
        // Inflating with this as the parent returns this layout, so the FrameLayout cast holds;
        // any missing child throws NullPointerException naming its resource.
        val view = inflate(context, R.layout.view_arrowed_loading_button, this)
        val content = ViewBindings.findChildViewById<View>(view, R.id.albContent) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.albContent))
        val loading = ViewBindings.findChildViewById<View>(view, R.id.albLoading) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.albLoading))
        val title = ViewBindings.findChildViewById<View>(view, R.id.albTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.albTitle))
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        binding = ArrowedLoadingButtonBinding(view as FrameLayout, content, loading, title, progressBar)

        attrs?.let {
            val typedArr = context.obtainStyledAttributes(it, R.styleable.arrowedLoadingButton, 0, 0)

            // index 0: enabled, index 1: loading, index 2: title
            isEnabled = typedArr.getBoolean(R.styleable.arrowedLoadingButton_android_enabled, true)
            val isLoading =
                typedArr.getBoolean(R.styleable.arrowedLoadingButton_buttonLoading, false)
            // A missing title attribute yields null, which clears the title text.
            setTitle(typedArr.getString(R.styleable.arrowedLoadingButton_buttonTitle))
            setLoading(isLoading)
            typedArr.recycle()
        }
    }

    // Re-applies the flag inside deepForEach after the frame's own state is set.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        deepForEach { isEnabled = enabled }
    }

    fun setLoading(isLoading: Boolean) {
        // The content row gets !isLoading and the loading row gets isLoading, so the two are never
        // given the same flag.
        binding.content.fade(!isLoading, 400L, null)
        binding.loading.fade(isLoading, 400L, null)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
