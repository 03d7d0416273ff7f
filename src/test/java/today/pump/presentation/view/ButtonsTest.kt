/*
 * Builds the custom buttons from attribute sets, as a layout would, then checks their label text,
 * how the enabled state reaches child views, how loading swaps content for a spinner, and which
 * colour and background each style name selects. JUnit creates a new instance for each test, so
 * each test gets its own activity from the shared helpers. Loading changes need the main looper
 * idled before visibility can be read.
 */
package today.pump.presentation.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import today.pump.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonsTest {
    private val activity = activity()

    @Test
    fun arrowedButtonTakesLabelAndPassesEnabledState() {
        // The enabled attribute set to "false" reaches the label, and enabling the button
        // afterwards enables the label too.
        val named = ArrowedButton(activity, attrs(android.R.attr.text to "Pay", android.R.attr.enabled to "false"))
        val label = named.findViewById<TextView>(R.id.label)
        assertEquals("Pay", label.text.toString())
        assertFalse(label.isEnabled)
        named.isEnabled = true
        assertTrue(label.isEnabled)

        val unnamed = ArrowedButton(activity, attrs(android.R.attr.enabled to "true"))
        // With no text attribute, the label falls back to "Continue".
        assertEquals("Continue", unnamed.findViewById<TextView>(R.id.label).text.toString())
    }

    @Test
    fun arrowedLoadingButtonSwapsContentAndSpinner() {
        val button = activity.show(
            ArrowedLoadingButton(activity, attrs(R.attr.buttonTitle to "Order", R.attr.buttonLoading to "true"))
        )
        // Idling for 500 ms lets the posted or animated visibility change settle before it is
        // read.
        idle(500)
        assertEquals("Order", button.findViewById<TextView>(R.id.albTitle).text.toString())
        assertEquals(View.GONE, button.findViewById<View>(R.id.albContent).visibility)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.albLoading).visibility)

        button.setLoading(false)
        idle(500)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.albContent).visibility)
        assertEquals(View.GONE, button.findViewById<View>(R.id.albLoading).visibility)

        // Disabling the button also disables its progress bar.
        button.isEnabled = false
        assertFalse(button.findViewById<View>(R.id.progressBar).isEnabled)
    }

    @Test
    fun commonLoadingButtonLoadsAndDisables() {
        val button = activity.show(
            CommonLoadingButton(activity, attrs(R.attr.buttonCaption to "Book", R.attr.buttonEnabled to "false"))
        )
        val binding = button.binding
        assertEquals("Book", binding.clbText.text.toString())
        assertFalse(binding.clbText.isEnabled)

        button.setLoading(true)
        idle(500)
        assertEquals(View.GONE, binding.clbText.visibility)
        assertEquals(View.GONE, binding.clbBackground.visibility)
        assertEquals(View.VISIBLE, binding.clbLoading.visibility)
        assertEquals(View.VISIBLE, binding.clbLoadingBackground.visibility)
    }

    @Test
    fun commonLoadingButtonStyles() {
        // Maps each buttonStyleType value to the text colour resource and background drawable it
        // should apply.
        val styles = listOf(
            "main" to (R.color.color_main_button_text to R.drawable.bg_arrowed_loading_button),
            "transparent" to (R.color.color_transparent_button_text to R.drawable.bg_transparent_sp_refueling_button),
            "blackTransparent" to (R.color.common_button_black_transparent to R.drawable.bg_common_loading_bottom_black_transparent),
            "gray" to (R.color.common_loading_button_gray_text to R.drawable.bg_button_secondary),
            "yellow" to (R.color.color_yellow_button_text to R.drawable.bg_yellow_button),
            "blue" to (R.color.color_main_button_text to R.drawable.bg_arrowed_blue_button),
            "white" to (R.color.color_white_button_text to R.drawable.bg_arrowed_white_button),
        )
        for ((style, expected) in styles) {
            val binding = CommonLoadingButton(activity, attrs(R.attr.buttonStyleType to style)).binding
            // The style name is the assertion message, so a failure names the entry that broke.
            assertEquals(style, ContextCompat.getColor(activity, expected.first), binding.clbText.currentTextColor)
            // createdFromResId gives the resource the background drawable was loaded from, which
            // lets drawables be compared by id.
            assertEquals(style, expected.second, shadowOf(binding.clbBackground.background).createdFromResId)
        }
        // The yellow style also tints the progress bar, so its tint's default colour is compared
        // with that of the active-background colour list.
        val yellow = CommonLoadingButton(activity, attrs(R.attr.buttonStyleType to "yellow")).binding
        assertEquals(
            ContextCompat.getColorStateList(activity, R.color.action_active_background)!!.defaultColor,
            yellow.progressBar.indeterminateTintList!!.defaultColor
        )
    }
}
