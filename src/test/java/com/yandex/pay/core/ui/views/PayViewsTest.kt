/*
 * Tests the checkout's custom views one at a time in a plain activity: the checkout button,
 * bind-card button, card item, avatar, plus-points view and header. Each case sets public
 * properties, calls the view's explicit render or update method, then checks child visibility,
 * text, clickability and background. Backgrounds are compared by the fill color of
 * GradientDrawable resources, through the color and shapeColor helpers, rather than by drawable
 * identity. Only the header case initialises the SDK, which it needs to pick the logo language.
 */
package com.yandex.pay.core.ui.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rc.BindCardButtonApi.BindCardState
import rc.CardItemApi.AccessoryType
import rc.CheckoutButtonView.CheckoutState
import sdk.LocaleSetting
import sdk.PaySdk
import sdk.PaySdkConfig
import tc.PointsSize
import today.pump.R

@RunWith(RobolectricTestRunner::class)
class PayViewsTest {

    /**
     * Built when the test object is created; JUnit makes a new object for each test, so each case
     * gets its own activity.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Reads the default fill of the view's background, which must be a GradientDrawable with a
     * color set, or the cast or the !! throws.
     */
    private fun color(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    /**
     * Loads the resource fresh to get the fill it should show; comparing colors means the test
     * need not share the view's drawable instance.
     */
    private fun shapeColor(drawableId: Int) = (activity.getDrawable(drawableId) as GradientDrawable).color!!.defaultColor

    @Test
    fun checkoutButtonDrawsEachStateWithThePrice() {
        val button = CheckoutButton(activity, null)
        val container = button.findViewById<View>(R.id.yandexpay_button_container)
        val progress = button.findViewById<View>(R.id.yandexpay_checkout_progress_indication_group)
        val shimmer = button.findViewById<View>(R.id.yandexpay_shimmer)
        val title = button.findViewById<TextView>(R.id.yandexpay_progress_indication_title)
        // Counts the taps that reach onClick; a disabled button must deliver none.
        var clicks = 0
        button.onClick = { clicks++ }

        // Starts disabled: the button state with the disabled background, and taps are ignored.
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(shapeColor(R.drawable.yandexpay_checkout_button_disabled_background), color(button))
        button.performClick()
        assertEquals(0, clicks)

        // The price is set once and must survive every state change.
        button.value = "150 ₽"
        button.disabled = false
        // The when below has no else, so it must name every CheckoutState; a new state stops
        // compilation until the table covers it.
        for (state in CheckoutState.values()) {
            button.state = state
            button.updateViews()
            // The order is price container, progress group, shimmer.
            val shown = listOf(container, progress, shimmer).map { it.visibility == View.VISIBLE }
            val (expectedShown, background) = when (state) {
                CheckoutState.LOADING, CheckoutState.RELOADING -> listOf(false, false, true) to R.drawable.yandexpay_checkout_button_progress_background
                CheckoutState.PROGRESS -> listOf(false, true, false) to R.drawable.yandexpay_checkout_button_progress_background
                CheckoutState.NORMAL -> listOf(true, false, false) to R.drawable.yandexpay_checkout_button_background
                CheckoutState.ERROR -> listOf(false, false, false) to R.drawable.yandexpay_checkout_button_error_background
            }
            assertEquals("$state", expectedShown, shown)
            assertEquals("$state", shapeColor(background), color(button))
            // Only NORMAL is enabled, which is why four of the five taps below are dropped.
            assertEquals("$state", state == CheckoutState.NORMAL, button.isEnabled)
            assertEquals("150 ₽", button.findViewById<TextView>(R.id.yandexpay_checkout_button_price).text.toString())
            when (state) {
                CheckoutState.PROGRESS -> assertEquals(activity.getString(R.string.payment_in_progress), title.text.toString())
                // In ERROR, the title's visibility, error text and error color are checked
                // directly, separately from the three groups.
                CheckoutState.ERROR -> {
                    assertEquals(View.VISIBLE, title.visibility)
                    assertEquals(activity.getString(R.string.payment_error), title.text.toString())
                    assertEquals(activity.getColor(R.color.yandexpay_error), title.currentTextColor)
                }
                else -> Unit
            }
            button.performClick()
        }
        // Only the tap in the enabled button state reached onClick.
        assertEquals(1, clicks)
    }

    @Test
    fun bindCardButtonRendersEachStateAndRendersBeforeOnClick() {
        val button = BindCardButton(activity, null)
        val title = button.findViewById<TextView>(R.id.yandexpay_bind_card_button_title)
        val progress = button.findViewById<ProgressBar>(R.id.yandexpay_progress_bar)
        button.title = "Add a card"
        // Each triple is the title text, the background drawable and whether the button is
        // clickable.
        val expected = mapOf(
            BindCardState.NORMAL to Triple("Add a card", R.drawable.yandexpay_bind_card_button_background, true),
            BindCardState.ERROR to Triple("Add a card", R.drawable.yandexpay_bind_card_button_error_background, false),
            BindCardState.DONE to Triple(activity.getString(R.string.card_binding_success), R.drawable.yandexpay_bind_card_button_done_background, false),
            BindCardState.PROGRESS to Triple(activity.getString(R.string.card_binding_progress), R.drawable.yandexpay_bind_card_button_progress_background, false),
        )
        for ((state, triple) in expected) {
            button.state = state
            button.render()
            assertEquals(triple.first, title.text.toString())
            assertEquals(shapeColor(triple.second), color(button))
            assertEquals(triple.third, button.isClickable)
            assertEquals(state == BindCardState.PROGRESS, progress.visibility == View.VISIBLE)
        }
        // disabled wins over state: NORMAL then renders with the disabled background, and the view
        // is not enabled.
        button.disabled = true
        button.state = BindCardState.NORMAL
        button.render()
        assertEquals(shapeColor(R.drawable.yandexpay_bind_card_button_disabled_background), color(button))
        assertFalse(button.isEnabled)

        // A tap renders the state first, then runs onClick: a change made in onClick waits for the next render.
        button.disabled = false
        // The new title tells renders apart: "Card" right after the tap shows the tap rendered,
        // and the progress text appearing only after the next render shows that onClick ran after
        // that render.
        button.title = "Card"
        button.onClick = { button.state = BindCardState.PROGRESS }
        button.performClick()
        assertEquals("Card", title.text.toString())
        button.render()
        assertEquals(activity.getString(R.string.card_binding_progress), title.text.toString())
    }

    @Test
    fun cardItemAvatarAndPointsShowWhatTheirSettersGive() {
        val card = CardItemView(activity, null)
        card.title = "Visa •• 4242"
        card.image = R.drawable.ic_card_type_visa
        // Checkmark puts the accessory in the top slot; Arrow, set below, moves it to the center
        // slot.
        card.accessoryType = AccessoryType.Checkmark
        card.render()
        val top = card.findViewById<ImageView>(R.id.yandexpay_card_item_accessory_image_top)
        val center = card.findViewById<ImageView>(R.id.yandexpay_card_item_accessory_image_center)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(top.visibility, center.visibility))
        // With no subtitle, the subtitle is hidden and the title may wrap to two lines; once a
        // subtitle is set, the title keeps to one line.
        assertEquals(View.GONE, card.findViewById<View>(R.id.yandexpay_card_subtitle).visibility)
        assertEquals(2, card.findViewById<TextView>(R.id.yandexpay_card_title).maxLines)
        card.subtitle = "Expires 12/30"
        card.accessoryType = AccessoryType.Arrow
        card.render()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(top.visibility, center.visibility))
        assertEquals(1, card.findViewById<TextView>(R.id.yandexpay_card_title).maxLines)
        // loading swaps the title for the shimmer.
        card.loading = true
        card.render()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.yandexpay_card_title, R.id.yandexpay_shimmer).map { card.findViewById<View>(it).visibility })

        val avatar = AvatarView(activity, null)
        val name = avatar.findViewById<TextView>(R.id.yandexpay_avatar_name)
        // The shimmer is visible right after construction; a render with a name and image hides it
        // and shows the name, while disabled leaves the avatar not clickable.
        assertEquals(View.VISIBLE, avatar.findViewById<View>(R.id.yandexpay_shimmer).visibility)
        avatar.name = "Ann"
        avatar.image = ColorDrawable(Color.RED)
        avatar.disabled = true
        avatar.render()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(name.visibility, avatar.findViewById<View>(R.id.yandexpay_shimmer).visibility))
        assertEquals("Ann", name.text.toString())
        assertFalse(avatar.isClickable)

        val points = YandexPlusPointsView(activity, null)
        // LARGE appends "points back" to the count, SMALL shows the count alone, and a count of 0
        // hides the whole view.
        points.updatePlusPoints(25, PointsSize.LARGE)
        assertEquals(View.VISIBLE, points.visibility)
        assertEquals("+{icon} 25 points back", points.findViewById<TextView>(R.id.plus_text).text.toString())
        points.updatePlusPoints(25, PointsSize.SMALL)
        assertEquals("+{icon} 25", points.findViewById<TextView>(R.id.plus_text).text.toString())
        points.updatePlusPoints(0, PointsSize.SMALL)
        assertEquals(View.GONE, points.visibility)
    }

    @Test
    fun headerShowsTheLogoByLanguageAndTheBackButtonOutsideRootMode() {
        // The logos are told apart by their shapes' fill colors; each pass re-initialises the SDK
        // with one language before building a header.
        val logos = mapOf(LocaleSetting.RUSSIAN to R.drawable.yandexpay_ic_logo_ru, LocaleSetting.ENGLISH to R.drawable.yandexpay_ic_logo_en)
        for ((language, logo) in logos) {
            PaySdk.init(activity, PaySdkConfig(language))
            val header = HeaderView(activity, null)
            assertEquals(shapeColor(logo), (header.findViewById<ImageView>(R.id.yandexpay_main_logo_title).drawable as GradientDrawable).color!!.defaultColor)
        }
        // SYSTEM follows the device: Russian only for a Russian locale.
        PaySdk.init(activity, PaySdkConfig(LocaleSetting.SYSTEM))
        // SYSTEM reads the device locale, so a new activity is built after setting the "ru"
        // qualifier.
        RuntimeEnvironment.setQualifiers("ru")
        val russian = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val header = HeaderView(russian, null)
        assertEquals(shapeColor(R.drawable.yandexpay_ic_logo_ru), (header.findViewById<ImageView>(R.id.yandexpay_main_logo_title).drawable as GradientDrawable).color!!.defaultColor)

        val back = header.findViewById<View>(R.id.yandexpay_back_button)
        // The header starts in root mode, with the back button hidden.
        assertEquals(View.GONE, back.visibility)
        var backs = 0
        header.onBackButtonClick = { backs++ }
        // Leaving root mode takes effect on updateRootVisibility: the back button shows, the logo
        // hides, and a tap reaches onBackButtonClick once.
        header.root = false
        header.updateRootVisibility()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(back.visibility, header.findViewById<View>(R.id.yandexpay_main_logo_title).visibility))
        back.performClick()
        assertEquals(1, backs)
        assertTrue(header.getAvatar() is AvatarView)
    }
}
