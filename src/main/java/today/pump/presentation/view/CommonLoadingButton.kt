/*
 * Builds a button-like frame that inflates its own layout, binds five child views, styles them
 * from XML attributes and switches between a caption layer and a loading layer. The caption layer
 * is the text plus its background, and the loading layer is the progress container plus its
 * background. setLoading gives these two layers opposite visibility flags. Attributes are read
 * once in the constructor, after the binding exists, because setLoading, setButtonText and the
 * overridden setEnabled all go through the binding or the child views.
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
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import databinding.ViewCommonLoadingButtonBinding
import viewanim.fade
import viewutils.deepForEach
import today.pump.R

/**
 * Кастомная реализация прогресс-кнопки.
 */
class CommonLoadingButton: FrameLayout {

    /**
     * Holds the bound child views. It is assigned once in the constructor before any attribute is
     * applied, since every setter below reads it.
     */
    @JvmField
    val binding: ViewCommonLoadingButtonBinding

    /**
     * This two-argument constructor matches the signature the layout inflater uses for XML. A null
     * attrs skips all styling and the initial setLoading call.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs, 0) {
        // Bind the inflated views, failing on the first one that is missing
        val root = View.inflate(context, R.layout.view_common_loading_button, this)
        val clbBackground = ViewBindings.findChildViewById<View>(root, R.id.clbBackground)
            ?: throw missingViewException(root, R.id.clbBackground)
        val clbLoading = ViewBindings.findChildViewById<View>(root, R.id.clbLoading) as LinearLayout?
            ?: throw missingViewException(root, R.id.clbLoading)
        val clbLoadingBackground = ViewBindings.findChildViewById<View>(root, R.id.clbLoadingBackground)
            ?: throw missingViewException(root, R.id.clbLoadingBackground)
        val clbText = ViewBindings.findChildViewById<View>(root, R.id.clbText) as TextView?
            ?: throw missingViewException(root, R.id.clbText)
        val progressBar = ViewBindings.findChildViewById<View>(root, R.id.progressBar) as ProgressBar?
            ?: throw missingViewException(root, R.id.progressBar)
        // Because a parent is passed, View.inflate attaches the layout to this view and returns
        // this view, so the FrameLayout cast holds.
        binding = ViewCommonLoadingButtonBinding(
            root as FrameLayout,
            clbBackground,
            clbLoading,
            clbLoadingBackground,
            clbText,
            progressBar,
        )

        // Styling runs only when attributes are given. The TypedArray is read, applied and then
        // recycled last, so nothing may read it after recycle.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CommonLoadingButton, 0, 0)

            val text = a.getString(R.styleable.CommonLoadingButton_buttonCaption)
            // Assigning isEnabled here goes through the overridden setEnabled, so the children
            // pick up the attribute too. It defaults to true.
            isEnabled = a.getBoolean(R.styleable.CommonLoadingButton_buttonEnabled, true)
            val isLoading = a.getBoolean(R.styleable.CommonLoadingButton_buttonLoading, false)

            // Maps the style value to a text colour, a normal background and a loading background.
            // 0 and any unknown value fall to the else branch. Only style 4 also retints the
            // progress bar: value 4 gives yellow backgrounds and an action_active_background
            // spinner tint.
            when (a.getInt(R.styleable.CommonLoadingButton_buttonStyleType, 0)) {
                1 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.color_transparent_button_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_transparent_sp_refueling_button)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_transparent_button)
                }
                2 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.common_button_black_transparent, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_common_loading_bottom_black_transparent)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_arrowed_loading_button)
                }
                3 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.common_loading_button_gray_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_button_secondary)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_button_secondary)
                }
                4 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.color_yellow_button_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_yellow_button)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_yellow_button)
                    progressBar.indeterminateTintList = ResourcesCompat.getColorStateList(resources, R.color.action_active_background, null)
                }
                5 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.color_main_button_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_arrowed_blue_button)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_arrowed_blue_button)
                }
                6 -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.color_white_button_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_arrowed_white_button)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_arrowed_white_button)
                }
                else -> {
                    clbText.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.color_main_button_text, null))
                    clbBackground.setBackgroundResource(R.drawable.bg_arrowed_loading_button)
                    clbLoadingBackground.setBackgroundResource(R.drawable.bg_arrowed_loading_button)
                }
            }
            // Applying the attribute value lets a button declared as loading start on the loading
            // layer. A missing caption gives null, which clears the text.
            setLoading(isLoading)
            setButtonText(text)

            a.recycle()
        }
    }

    private fun missingViewException(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Over 400 ms, the caption and normal background are faded toward !isLoading, and the loading
     * container and its background toward isLoading. For example, true hides the caption layer and
     * shows the spinner layer.
     */
    fun setLoading(
        isLoading: Boolean,
    ) {
        val animationDuration = 400L
        binding.clbText.fade(!isLoading, animationDuration, null)
        binding.clbBackground.fade(!isLoading, animationDuration, null)
        binding.clbLoading.fade(isLoading, animationDuration, null)
        binding.clbLoadingBackground.fade(isLoading, animationDuration, null)
    }

    fun setButtonText(
        @StringRes resId: Int,
    ) {
        binding.clbText.setText(resId)
    }

    fun setButtonText(
        text: CharSequence?,
    ) {
        binding.clbText.text = text
    }

    /**
     * The frame's own state is set first. Then deepForEach runs a block that assigns enabled, so
     * the inner views' state-based colours and drawables follow the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        deepForEach {
            isEnabled = enabled
        }
    }

}
