/*
 * Only STATE_HIDDEN acts, calling back on the activity's viewModel; other states and every slide
 * offset are ignored.
 */
package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.core.ui.MainActivity

/** Swiping the sheet away goes back through the store. */
internal class BottomSheetStateCallback(private val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) activity.viewModel.back()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
