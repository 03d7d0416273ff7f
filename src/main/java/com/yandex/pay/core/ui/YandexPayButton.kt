/*
 * A custom pay button that inflates its own layout, binds the child views and draws its
 * background, text colours and content from a colour scheme, a size range and a language. On
 * attach it registers observers on the SDK's theme, card image and language data and reports a
 * shown event. On detach it removes those observers. A size change maps the width in dp to a size
 * range and schedules one render before the next draw. updateImage chooses the content from
 * payment data and a drawable. The SDK instance must exist before the view is attached, because
 * requireSdk throws otherwise.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import buttonactions.DefaultClickListener
import buttonactions.FacadeInitializer
import buttonrender.ButtonContent
import buttonrender.ButtonRenderer
import buttonrender.SizeRange
import buttonviews.PayButtonBinding
import callbacks.SwitchingCallback
import com.yandex.pay.core.ui.views.YandexPlusPointsView
import components.ComponentsHolder
import events.PayEvent
import androidx.appcompat.content.res.AppCompatResources
import imagebinding.ImageObserver
import java.util.Locale
import kotlin.math.roundToInt
import localization.LanguageCode
import paybutton.CardUpdateListener
import paybutton.PayButtonFacade
import paybutton.UserUpdateListener
import ru.cloudpayments.sdk.ui.dialogs.PaymentOptionsFragment
import sdk.LocaleSetting
import sdk.PaySdk
import theming.ThemeObserver
import today.pump.R
import user.PaymentData
import user.UserState
import androidx.core.view.OneShotPreDrawListener

/**
 * Zero is always passed as the default style attribute. JvmOverloads adds no shorter constructor
 * here, because no parameter has a default value.
 */
public class YandexPayButton @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Color scheme enum
     */
    public enum class ColorScheme {
        /**
         * Variable scheme that gives a different color in response to the active color theme.
         */
        BY_THEME,

        /**
         * This scheme means a light color/theme
         */
        LIGHT,

        /**
         * This scheme means a dark color/theme
         */
        DARK
    }

    /**
     * Click listener for [YandexPayButton]
     */
    public interface OnPayClickListener

    public companion object {
        /**
         * Used when the XML sets no colour scheme; position 0 of ColorScheme.values() is BY_THEME.
         */
        private const val DEFAULT_INDEX =
            0

        @JvmField
        public val DEFAULT_STYLE_REGULAR_GREEN: Int =
            0

        /**
         * Gives the nested render task the button's current language through the companion.
         */
        @JvmStatic
        private fun languageCodeOf(button: YandexPayButton): LanguageCode {
            return button.getLanguageCode()
        }

        @JvmStatic
        private fun handleClick(
            button: YandexPayButton,
            notifier: OnPayClickListener?
        ) {
            // The facade is lazy, so a click before attach creates it here.
            val facade = button.facade
            // The click event is reported before the listener is checked, so it is recorded even
            // when no listener was set.
            facade.events.report(PayEvent.ButtonClick)
            if (notifier != null) {
                // The listener carries the fragment that handles the click
                PaymentOptionsFragment.l((notifier as SwitchingCallback).target as PaymentOptionsFragment)
            }
        }
    }

    /**
     * Assigned in the first init block, which must stay above the renderer declaration. Kotlin
     * runs initializers in source order, so ButtonRenderer(views) needs views to be assigned
     * already.
     */
    private val views: PayButtonBinding

    init {
        // Inflating with this view as root attaches the layout's children directly, so
        // requireChildView can find them below.
        LayoutInflater.from(context).inflate(R.layout.yandexpay_pay_button, this)
        val avatar = requireChildView<ImageView>(R.id.yandexpay_avatar)
        val cardNumber = requireChildView<TextView>(R.id.yandexpay_card_number)
        val logo = requireChildView<ImageView>(R.id.yandexpay_logo)
        val nonePersonalizedText = requireChildView<TextView>(R.id.yandexpay_pay_none_personalized_text)
        val plusPointsText = requireChildView<YandexPlusPointsView>(R.id.ypay_plus_text)
        views = PayButtonBinding(
            this,
            avatar,
            cardNumber,
            logo,
            nonePersonalizedText,
            plusPointsText
        )
        // Clips the avatar image to the outline of its view.
        avatar.clipToOutline = true
    }

    /**
     * Built from a FacadeInitializer holding this button on first access, which is normally
     * onAttachedToWindow or a click.
     */
    private val facade: PayButtonFacade by lazy(FacadeInitializer(this))

    private val renderer: ButtonRenderer
            = ButtonRenderer(views)

    private var cornerRadius: Float

    /**
     * Stays LARGE until onSizeChanged computes the real range.
     */
    private var sizeRange = SizeRange.LARGE

    private var themeObserver: ThemeObserver? = null

    private var cardObserver: ImageObserver? = null

    private var languageObserver: SwitchingCallback? = null

    /**
     * Makes the user and card update listeners subscribe only once across repeated attach cycles;
     * detach never resets it.
     */
    private var listenersAttached = false

    /**
     * Minimum width in whole pixels, which onMeasure enforces when a smaller width is offered.
     */
    private val minWidth =
        resources.getDimension(R.dimen.yandexpay_button_min_width).roundToInt()

    internal var paymentData: PaymentData? = null

    /**
     * Provides the color scheme for the `YandexPayButton` view.
     */
    public var colorScheme: ColorScheme = readColorScheme(context, attrs)
        set(value) {
            if (field != value) {
                field = value
                renderer.render(
                    sizeRange,
                    value,
                    getLanguageCode(),
                    renderer.content
                )
                applyTextStyles()
                applyBackground()
            }
        }

    /**
     * Provides the corner radius for the `YandexPayButton` view.
     */
    public var cornerRadiusAttr: Float
        get() = cornerRadius
        set(value) {
            // An equal value skips rebuilding the background drawable.
            if (cornerRadius != value) {
                cornerRadius = value
                applyBackground()
            }
        }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.YandexPayButton, 0, 0)
        val defaultCornerRadius = resources.getDimension(R.dimen.yandexpay_pay_button_corner_radius)
        // The attribute array is recycled in finally even if reading the dimension throws.
        cornerRadius = try {
            attributes.getDimension(R.styleable.YandexPayButton_yandexpay_cornerRadius, defaultCornerRadius)
        } finally {
            attributes.recycle()
        }
        // Calls the superclass directly, because this class's View.OnClickListener override always
        // throws.
        super.setOnClickListener(DefaultClickListener())
    }

    /**
     * Overrides [View.onAttachedToWindow]. Starts observing the SDK state and reports
     * that the button was shown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears observers left by an earlier attach, so attaching twice without a detach does not
        // register duplicates.
        unobserve()
        themeObserver = ThemeObserver(ThemeObserver.THEME, this)
        requireSdk().themeData.observeForever(themeObserver!!)
        cardObserver = ImageObserver(ImageObserver.CARD_IMAGE, this)
        requireSdk().cardImage.observeForever(cardObserver!!)
        languageObserver = SwitchingCallback(SwitchingCallback.LANGUAGE, this)
        requireSdk().languageData.observeForever(languageObserver!!)
        val userState = facade.userStore.currentState()
        if (userState is UserState.Authorized) {
            // Set after cardObserver is registered, so the observer receives it: the avatar if
            // shown, otherwise null.
            requireSdk().cardImage.value = if (!userState.avatarHidden) userState.avatar else null
        }
        if (!listenersAttached) {
            facade.userUpdates.subscribe(UserUpdateListener(facade))
            facade.cardUpdates.subscribe(CardUpdateListener(facade))
        }
        listenersAttached = true
        applyBackground()
        applyTextStyles()
        // Codes: scheme 1 means light and 2 means dark, with BY_THEME resolved by night mode
        // (night yes gives 2). Size codes are 1 to 3 for small to large. sizeRange still holds
        // LARGE if no onSizeChanged has run yet.
        facade.events.report(
            PayEvent.ButtonShown(
                when (colorScheme) {
                    ColorScheme.BY_THEME -> if (facade.resourceProvider.uiNightMode() == Configuration.UI_MODE_NIGHT_YES) 2 else 1
                    ColorScheme.LIGHT -> 1
                    ColorScheme.DARK -> 2
                },
                when (sizeRange) {
                    SizeRange.SMALL -> 1
                    SizeRange.MEDIUM -> 2
                    SizeRange.LARGE -> 3
                }
            )
        )
    }

    /**
     * Overrides [View.onDetachedFromWindow]. Stops observing the SDK state.
     */
    override fun onDetachedFromWindow() {
        unobserve()
        super.onDetachedFromWindow()
    }

    /**
     * Override [View.setOnClickListener]. You must set click listener
     * via custom click listener [OnPayClickListener]
     */
    override fun setOnClickListener(
        listener: View.OnClickListener?
    ) {
        // Always throws, so a listener can only be installed through the OnPayClickListener
        // overload.
        throw IllegalStateException(
            "Use setOnClickListener(YandexPayButton.OnClickListener) " +
                    "override for setting the listener"
        )
    }

    /**
     * Overrides [View.onMeasure].
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // A width below minWidth is replaced by exactly minWidth, and another layout pass is
        // posted. For example, with minWidth 400 px, a 300 px spec measures at 400 px.
        if (View.MeasureSpec.getSize(widthMeasureSpec) < minWidth) {
            this.post { requestLayout() }
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Overrides [View.onSizeChanged].
     */
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pixel width is converted with the system density. For example, 720 px at density 3
        // is 240 dp, giving MEDIUM; 239 dp gives SMALL and anything above 300 dp gives LARGE.
        val dp = w / Resources.getSystem().displayMetrics.density
        sizeRange = when {
            dp < 240 -> SizeRange.SMALL
            dp in 240f..300f -> SizeRange.MEDIUM
            else -> SizeRange.LARGE
        }
        // The listener removes itself after its first call, so one render runs before the next
        // draw with the new size range.
        OneShotPreDrawListener.add(this, YandexPayButtonRenderTask(this, this))
    }

    /**
     * Rebuilds the background from the scheme's shape drawable. check throws IllegalStateException
     * if the resource is not a GradientDrawable.
     */
    public fun applyBackground() {
        val drawable = AppCompatResources.getDrawable(context, getBackgroundRes())
        check(drawable is GradientDrawable) {
            "Wrong drawable res for YandexPayButton. " +
                    "You should define in an XML file with the <shape> element "
        }

        // mutate gives this drawable its own state, so the corner radius does not change other
        // drawables loaded from the same resource.
        drawable.mutate()
        drawable.setCornerRadius(cornerRadius)

        val rippleColor = ColorStateList
            .valueOf(resources.getColor(R.color.yandexpay_edge_effect, context.theme))

        // With a null mask, the ripple is masked by the rounded shape layer.
        background = RippleDrawable(rippleColor, drawable, null)
    }

    public fun applyTextStyles() {
        with(views.cardNumber) {
            // The appearance is applied before the colour, because a text appearance can set its
            // own text colour; the explicit colour then overrides it.
            setTextAppearance(R.style.YandexPayTextAppearance_PayButtonCardNumber)
            val textColor = this@YandexPayButton.resources
                .getColor(getTextColorRes(), this@YandexPayButton.context.theme)
            setTextColor(textColor)
            background = AppCompatResources.getDrawable(this@YandexPayButton.context, getSubTitleBackgroundRes())
        }

        with(views.payText) {
            setTextAppearance(R.style.YandexPayTextAppearance_Pay)
            val textColor = this@YandexPayButton.resources
                .getColor(getTextColorRes(), this@YandexPayButton.context.theme)
            setTextColor(textColor)
        }
    }

    /**
     * Each observer is removed and cleared only if present, so a second call does nothing. The SDK
     * is needed only while an observer is registered.
     */
    public fun unobserve() {
        themeObserver?.let {
            requireSdk().themeData.removeObserver(it)
            themeObserver = null
        }

        cardObserver?.let {
            requireSdk().cardImage.removeObserver(it)
            cardObserver = null
        }

        languageObserver?.let {
            requireSdk().languageData.removeObserver(it)
            languageObserver = null
        }
    }

    private fun <T : View> requireChildView(id: Int): T {
        // A missing view throws NullPointerException naming the resource ID.
        val view: View? = ViewBindings.findChildViewById(this, id)
        @Suppress("UNCHECKED_CAST")
        return view as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * The attribute value is treated as an ordinal: 0 is BY_THEME, 1 is LIGHT and 2 is DARK. Any
     * other value, such as 5, throws IllegalStateException.
     */
    private fun readColorScheme(
        context: Context,
        attrs: AttributeSet?
    ): ColorScheme {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.YandexPayButton, 0, 0
        )
        val index = try {
            attributes.getInt(R.styleable.YandexPayButton_yandexpay_colorScheme, DEFAULT_INDEX)
        } finally {
            attributes.recycle()
        }
        return ColorScheme.values()
            .getOrNull(index)
            ?: throw IllegalStateException("Unsupported color scheme: $index")
    }

    @DrawableRes
    private fun getBackgroundRes() = when (colorScheme) {
        ColorScheme.BY_THEME -> R.drawable.yandexpay_pay_button_by_theme
        ColorScheme.LIGHT -> R.drawable.yandexpay_pay_button_light
        ColorScheme.DARK -> R.drawable.yandexpay_pay_button_dark
    }

    @DrawableRes
    private fun getSubTitleBackgroundRes() = when (colorScheme) {
        ColorScheme.BY_THEME -> R.drawable.yandexpay_pay_button_card_number_background_by_theme
        ColorScheme.LIGHT -> R.drawable.yandexpay_pay_button_card_number_background_light
        ColorScheme.DARK -> R.drawable.yandexpay_pay_button_card_number_background_dark
    }

    @ColorRes
    private fun getTextColorRes() = when (colorScheme) {
        // BY_THEME uses a colour resource that is resolved against the context theme.
        ColorScheme.BY_THEME -> R.color.yandexpay_primary_text
        ColorScheme.LIGHT -> R.color.yandexpay_black
        ColorScheme.DARK -> R.color.yandexpay_white
    }

    /**
     * Called on attach, by unobserve and for every language lookup, so each of these throws if the
     * SDK is not initialised.
     */
    private fun requireSdk(): PaySdk {
        return PaySdk.instance
            ?: throw IllegalStateException(
                "Yandex Pay must be initialized before use."
            )
    }

    private fun getComponentsHolder(): ComponentsHolder {
        return requireSdk().component()
    }

    // The first language setting follows the system locale
    private fun getLanguageCode(): LanguageCode =
        when (getComponentsHolder().config.language) {
            // SYSTEM follows the default locale: "en" gives EN, and every other language gives
            // RU.
            LocaleSetting.SYSTEM ->
                if (Locale.getDefault().language == "en") LanguageCode.EN else LanguageCode.RU
            LocaleSetting.RUSSIAN -> LanguageCode.RU
            LocaleSetting.ENGLISH -> LanguageCode.EN
        }

    /**
     * The paymentData parameter shadows the field and does not update it. Cases: card only gives
     * Card, drawable only gives Avatar, both give CardWithAvatar, and neither gives Empty.
     */
    public fun updateImage(
        paymentData: PaymentData?, drawable: Drawable?
    ) {
        renderer.render(
            sizeRange,
            colorScheme,
            getLanguageCode(),
            when {
                paymentData != null && drawable == null -> {
                    ButtonContent.Card(paymentData)
                }
                paymentData == null && drawable != null -> {
                    ButtonContent.Avatar(drawable)
                }
                paymentData != null -> {
                    // drawable cannot be null here, because the first branch already took non-null
                    // payment data with a null drawable.
                    ButtonContent.CardWithAvatar(paymentData, drawable!!)
                }
                else -> ButtonContent.Empty
            }
        )
    }

    /**
     * Sets [OnPayClickListener] to [YandexPayButton]
     */
    public fun setOnClickListener(
        listener: OnPayClickListener?
    ) {
        // Each click is routed through handleClick. A null listener still reports the click event.
        super.setOnClickListener { YandexPayButton.handleClick(this, listener) }
    }

    /**
     * Re-renders the renderer's current content with the size range, scheme and language the
     * button has when the task runs.
     */
    private class YandexPayButtonRenderTask(
        view: View,
        private val button: YandexPayButton
    ) : Runnable {
        override fun run() {
            val renderer = button.renderer
            renderer.render(
                button.sizeRange,
                button.colorScheme,
                YandexPayButton.languageCodeOf(button),
                renderer.content
            )
        }
    }

}
