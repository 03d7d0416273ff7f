/*
 * Draws a checkout button that inflates its layout, binds the required child views, and switches
 * between shimmer, progress, normal and error looks. The value, state and disabled properties are
 * plain fields, so setting them changes nothing on screen until updateViews() is called. That
 * method picks the visible views, the background, the enabled flag and the title text for the
 * current state, then copies value into the price text. The constructor runs updateViews() once
 * with the defaults, so a new button starts in the NORMAL state but disabled, with the disabled
 * background.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import viewutils.hide
import viewutils.show
import qc.ClickListener
import qc.NoOpClickHandler
import rc.CheckoutButtonView
import today.pump.R
import xb.CheckoutButtonBinding

/**
 * Passes 0 for both the default style attribute and the style resource, so the button takes its
 * look only from the XML attributes and the drawables set in init.
 */
class CheckoutButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0), CheckoutButtonView {

    private val binding: CheckoutButtonBinding

    /**
     * Written into the price text each time updateViews() runs; the empty default leaves the price
     * blank.
     */
    override var value: String = ""

    override var state: CheckoutButtonView.CheckoutState = CheckoutButtonView.CheckoutState.NORMAL

    /**
     * Starts true, so the NORMAL state renders disabled and delivers no clicks until a caller
     * clears this flag and calls updateViews().
     */
    override var disabled = true

    override var onClick: () -> Unit = NoOpClickHandler.handler

    init {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_checkout_button, this)
        // Looks up each required child in turn and builds the binding only when every one is
        // found; any null lookup falls through to the throw below.
        binding = run {
            // Tracks the view being looked up so a missing one can be reported by name
            var missingId = R.id.yandexpay_button_container
            val buttonContainer: Group? = ViewBindings.findChildViewById(this, missingId)
            if (buttonContainer != null) {
                missingId = R.id.yandexpay_checkout_button_price
                val price: TextView? = ViewBindings.findChildViewById(this, missingId)
                if (price != null) {
                    missingId = R.id.yandexpay_checkout_button_title
                    if (ViewBindings.findChildViewById<TextView>(this, missingId) != null) {
                        missingId = R.id.yandexpay_checkout_progress_indication_group
                        val progressGroup: Group? = ViewBindings.findChildViewById(this, missingId)
                        if (progressGroup != null) {
                            missingId = R.id.yandexpay_progress_bar
                            val progressBar: ProgressBar? = ViewBindings.findChildViewById(this, missingId)
                            if (progressBar != null) {
                                missingId = R.id.yandexpay_progress_indication_title
                                val progressTitle: TextView? = ViewBindings.findChildViewById(this, missingId)
                                if (progressTitle != null) {
                                    missingId = R.id.yandexpay_shimmer
                                    val shimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(this, missingId)
                                    if (shimmer != null) {
                                        return@run CheckoutButtonBinding(
                                            this,
                                            buttonContainer,
                                            price,
                                            progressGroup,
                                            progressBar,
                                            progressTitle,
                                            shimmer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reports the last ID tried. For example, if the price view is absent, missingId still
            // holds the price ID, and its resource name goes into the message.
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(missingId)
            )
        }

        // SRC_IN tints the spinner with the progress colour while keeping the drawable's own
        // alpha, so the shape stays the same and only its colour changes.
        binding.yandexpayProgressBar.indeterminateDrawable.setColorFilter(
            ResourcesCompat.getColor(
                resources,
                R.color.yandexpay_checkout_progress_indication,
                context.theme
            ),
            PorterDuff.Mode.SRC_IN
        )

        val background: Drawable? = ResourcesCompat.getDrawable(
            resources,
            R.drawable.yandexpay_checkout_button_background,
            context.theme
        )
        setBackground(background)
        // The ripple goes in the foreground, so it draws over whatever background a state sets
        // later.
        setForeground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.yandexpay_checkout_button_ripple,
                context.theme
            )
        )
        // Makes the view clickable and focusable so it can receive clicks; the non-NORMAL states
        // then set isEnabled to false to block them.
        isClickable = true
        isFocusable = true
        // The shimmer gets the same Drawable object as the button's initial background.
        binding.yandexpayShimmer.background = background
        // Runs with the defaults NORMAL and disabled = true, so the enabled background set above
        // is replaced at once by the disabled one.
        updateViews()

        setOnClickListener(
            ClickListener(ClickListener.CHECKOUT, this)
        )
    }

    override fun updateViews() {
        // Branches follow the declaration order of CheckoutState
        when (state) {
            CheckoutButtonView.CheckoutState.LOADING -> {
                // LOADING and RELOADING render the same way; both go through showShimmer().
                showShimmer()
            }
            CheckoutButtonView.CheckoutState.PROGRESS -> {
                binding.yandexpayShimmer.hide()
                binding.yandexpayButtonContainer.hide()
                binding.yandexpayCheckoutProgressIndicationGroup.show()
                // Disabled so that taps are not handled while the payment progress is shown.
                isEnabled = false
                binding.root.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.yandexpay_checkout_button_progress_background,
                    context.theme
                )

                val progressColor = ResourcesCompat.getColor(
                    resources,
                    R.color.yandexpay_checkout_progress_indication,
                    context.theme
                )

                binding.yandexpayProgressIndicationTitle.apply {
                    setTextColor(progressColor)
                    setText(R.string.payment_in_progress)
                    // Clears any error mark that the ERROR state left on the title.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            CheckoutButtonView.CheckoutState.RELOADING -> {
                showShimmer()
            }
            CheckoutButtonView.CheckoutState.NORMAL -> {
                binding.yandexpayShimmer.hide()
                binding.yandexpayCheckoutProgressIndicationGroup.hide()
                binding.yandexpayButtonContainer.show()
                // Only this branch can enable the button. With disabled = false you get isEnabled
                // = true and the regular background; with disabled = true you get isEnabled =
                // false and the disabled background.
                isEnabled = !disabled
                val backgroundId = if (disabled) {
                    R.drawable.yandexpay_checkout_button_disabled_background
                } else {
                    R.drawable.yandexpay_checkout_button_background
                }
                binding.root.background =
                    ResourcesCompat.getDrawable(resources, backgroundId, context.theme)
            }
            CheckoutButtonView.CheckoutState.ERROR -> {
                binding.yandexpayShimmer.hide()
                binding.yandexpayButtonContainer.hide()
                binding.yandexpayCheckoutProgressIndicationGroup.hide()
                // Shown after the group is hidden, so the title carries the error text on its own
                // while the rest of the progress group stays hidden.
                binding.yandexpayProgressIndicationTitle.show()

                isEnabled = false
                binding.root.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.yandexpay_checkout_button_error_background,
                    context.theme
                )

                val errorColor = ResourcesCompat.getColor(
                    resources,
                    R.color.yandexpay_error,
                    context.theme
                )

                binding.yandexpayProgressIndicationTitle.apply {
                    setTextColor(errorColor)
                    setText(R.string.payment_error)
                    // Puts the error mark at the end edge; the relative variant places it on the
                    // left in right-to-left layouts.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.yandexpay_ic_error_mark,
                        0
                    )
                }
            }
        }

        // Runs for every state, so the price stays current even in states that hide the button
        // container.
        binding.yandexpayCheckoutButtonPrice.text = value
    }

    /**
     * Does not change state, so a later updateViews() redraws whatever state holds.
     */
    fun showShimmer() {
        binding.yandexpayCheckoutProgressIndicationGroup.hide()
        binding.yandexpayButtonContainer.hide()
        binding.yandexpayShimmer.show()
        isEnabled = false
        binding.root.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.yandexpay_checkout_button_progress_background,
            context.theme
        )
        binding.yandexpayProgressIndicationTitle.run {
            // Clears the error mark so it does not reappear the next time the title is shown.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
