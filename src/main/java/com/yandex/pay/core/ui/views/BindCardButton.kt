/*
 * Draws a card-binding button in one of four states: normal, error, done and progress. Each state
 * sets its own background, title colour, trailing icon, text, progress-bar visibility and
 * interactivity. The title, state, disabled and onClick properties are plain fields that only
 * render() reads, so a caller sets them and then calls render(). The first init block inflates and
 * binds the title and progress bar. The second gives the initial drawables, tints the spinner,
 * installs the click listener and draws once.
 */
package com.yandex.pay.core.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import viewutils.hide
import viewutils.show
import rc.BindCardButtonApi
import today.pump.R
import x1.BindCardButtonBinding

/**
 * Implementation of the button used to start binding a new card.
 *
 * In the progress state the button shows a [ProgressBar]; its rendering follows [state].
 */
@SuppressLint("ViewConstructor")
internal class BindCardButton constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0),
    BindCardButtonApi {

    private val binding: BindCardButtonBinding

    /**
     * Inflation and binding must come first, because the later init block and render() both
     * dereference binding.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_bind_card_button, this)
        val titleView = ViewBindings.findChildViewById(this, R.id.yandexpay_bind_card_button_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    resources.getResourceName(R.id.yandexpay_bind_card_button_title)
            )
        val progressBarView = ViewBindings.findChildViewById(this, R.id.yandexpay_progress_bar) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_progress_bar)
            )
        binding = BindCardButtonBinding(
            root = this,
            title = titleView,
            progressBar = progressBarView,
        )
    }

    override var title: String = ""

    override var state: BindCardButtonApi.BindCardState = BindCardButtonApi.BindCardState.NORMAL

    override var disabled: Boolean = false

    override var onClick: () -> Unit = {}

    init {
        // These starting values are overwritten by the first render(), which sets interactivity
        // from state and disabled.
        isFocusable = true
        isClickable = true

        background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.yandexpay_bind_card_button_background,
            context.theme
        )
        foreground = ResourcesCompat.getDrawable(
            resources,
            R.drawable.yandexpay_bind_card_button_ripple,
            context.theme
        )
        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the progress
        // colour, the same one the title uses in PROGRESS.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.yandexpay_card_binding_progress_indication, context.theme),
            PorterDuff.Mode.SRC_IN
        )

        // render() runs before onClick(), so it draws the state as it was before the click. If the
        // callback changes state, the caller has to call render() again to show the new state.
        setOnClickListener {
            render()
            onClick()
        }

        render()
    }

    override fun render() {
        with(binding) {
            // Every branch resets the title's colour, compound drawables and visibility. This is
            // needed because the same views are reused when the button moves between states.
            when (state) {
                BindCardButtonApi.BindCardState.NORMAL -> {
                    progressBar.hide()

                    // Only NORMAL reads disabled. The other states set interactivity on their own
                    // and ignore the flag.
                    isFocusable = !disabled
                    isClickable = !disabled
                    isEnabled = !disabled

                    background = ResourcesCompat.getDrawable(
                        resources,
                        if (disabled)
                            R.drawable.yandexpay_bind_card_button_disabled_background
                        else
                            R.drawable.yandexpay_bind_card_button_background,
                        context.theme
                    )

                    title.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            if (disabled)
                                R.color.yandexpay_card_binding_disabled
                            else
                                R.color.yandexpay_card_binding_button_title,
                            context.theme
                        )
                    )
                    // This clears the trailing error mark or checkmark that an earlier ERROR or
                    // DONE render may have left.
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    // The qualified name is needed because inside with(binding) a bare title means
                    // the binding's TextView, not the String property.
                    title.text = this@BindCardButton.title
                    title.show()
                }
                BindCardButtonApi.BindCardState.ERROR -> {
                    progressBar.hide()

                    // Clicks and focus are refused here, yet the view stays enabled, unlike a
                    // disabled NORMAL button.
                    isFocusable = false
                    isClickable = false
                    isEnabled = true

                    background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.yandexpay_bind_card_button_error_background,
                        context.theme
                    )
                    title.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.yandexpay_card_binding_error_title,
                            context.theme
                        )
                    )
                    // The relative arguments are start, top, end and bottom, so the error mark
                    // sits at the end of the title text.
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.yandexpay_ic_error_mark,
                        0
                    )

                    title.text = this@BindCardButton.title
                    title.show()
                }
                BindCardButtonApi.BindCardState.DONE -> {
                    progressBar.hide()

                    // isEnabled is not set here, so DONE keeps the value the previous render left.
                    // For example, NORMAL with disabled true followed by DONE leaves isEnabled
                    // false.
                    isFocusable = false
                    isClickable = false

                    background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.yandexpay_bind_card_button_done_background,
                        context.theme
                    )

                    // DONE and PROGRESS show fixed string resources and ignore the title property.
                    title.setText(R.string.card_binding_success)

                    title.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.yandexpay_card_binding_done, context.theme)
                    )

                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.yandexpay_ic_done_checkmark,
                        0
                    )
                    title.show()
                }
                // Like DONE, this branch leaves isEnabled unchanged and does not hide the title.
                // The spinner and the progress text are shown together.
                BindCardButtonApi.BindCardState.PROGRESS -> {
                    isFocusable = false
                    isClickable = false

                    background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.yandexpay_bind_card_button_progress_background,
                        context.theme
                    )

                    title.setText(R.string.card_binding_progress)

                    title.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.yandexpay_card_binding_progress_indication,
                            context.theme
                        )
                    )

                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    progressBar.show()
                    title.show()
                }
            }
        }
    }
}
