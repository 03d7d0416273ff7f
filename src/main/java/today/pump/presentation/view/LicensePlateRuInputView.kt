/*
 * Wraps two edit texts, one for the plate number and one for the region, inflated from a layout.
 * Each edit of either field reports both current texts to a listener. Text watchers are added on
 * attach and removed on detach. setPlateNumbers removes them while it writes, so text set in code
 * does not reach the listener. Child views are looked up once by id and kept in viewCache.
 */
package today.pump.presentation.view

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import textwatcher.SimpleTextWatcher
import today.pump.R

class LicensePlateRuInputView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()
    private var listener: LicensePlateListener? = null

    /**
     * Lazy single instances, so removeTextChangedListener gets the same object that was added.
     */
    private val numberTextWatcher by lazy { createNumberTextWatcher() }
    private val regionNumberTextWatcher by lazy { createRegionNumberTextWatcher() }

    init {
        inflate(context, R.layout.view_license_plate_ru_input, this)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findCachedView<AppCompatEditText>(R.id.inputNumber).addTextChangedListener(numberTextWatcher)
        findCachedView<AppCompatEditText>(R.id.inputRegionNumber).addTextChangedListener(regionNumberTextWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findCachedView<AppCompatEditText>(R.id.inputNumber).removeTextChangedListener(numberTextWatcher)
        findCachedView<AppCompatEditText>(R.id.inputRegionNumber).removeTextChangedListener(regionNumberTextWatcher)
    }

    fun setPlateNumbers(number: String?, regionNumber: String?) {
        findCachedView<AppCompatEditText>(R.id.inputNumber).removeTextChangedListener(numberTextWatcher)
        findCachedView<AppCompatEditText>(R.id.inputRegionNumber).removeTextChangedListener(regionNumberTextWatcher)
        findCachedView<AppCompatEditText>(R.id.inputNumber).setText(number)
        findCachedView<AppCompatEditText>(R.id.inputRegionNumber).setText(regionNumber)
        // Watchers go back only while attached; otherwise onAttachedToWindow adds them, which
        // keeps them from being added twice.
        if (isAttachedToWindow) {
            findCachedView<AppCompatEditText>(R.id.inputNumber).addTextChangedListener(numberTextWatcher)
            findCachedView<AppCompatEditText>(R.id.inputRegionNumber).addTextChangedListener(regionNumberTextWatcher)
        }
    }

    fun setLicensePlateListener(licensePlateListener: LicensePlateListener?) {
        this.listener = licensePlateListener
    }

    fun setValidateListener(validateListener: ValidateListener?) {
    }

    /**
     * Sends both fields on every change, even when only one was edited.
     */
    private fun notifyListener() {
        listener?.onPlateChanged(
            number = findCachedView<AppCompatEditText>(R.id.inputNumber).text.toString(),
            regionNumber = findCachedView<AppCompatEditText>(R.id.inputRegionNumber).text.toString(),
        )
    }

    private fun validateInputs() {
        val numberText = findCachedView<AppCompatEditText>(R.id.inputNumber).text ?: SpannableStringBuilder()
        val regionText = findCachedView<AppCompatEditText>(R.id.inputRegionNumber).text ?: SpannableStringBuilder()

        numberText.isLengthValid(6)
        regionText.isLengthValid(3, 2)
    }

    /**
     * An exact maxLength always passes. With a minLength, any length in that range passes too:
     * region "77" (length 2) passes 2..3, while a 5-character number fails the exact 6.
     */
    private fun Editable.isLengthValid(maxLength: Int, minLength: Int? = null): Boolean {
        return length == maxLength || minLength != null && (minLength..maxLength).contains(length)
    }

    private fun createNumberTextWatcher() = SimpleTextWatcher {
        notifyListener()
        validateInputs()
    }

    private fun createRegionNumberTextWatcher() = SimpleTextWatcher {
        notifyListener()
        validateInputs()
    }

    /**
     * Only found views are cached. An id missing from the layout leaves null, and casting null to
     * the non-null T throws instead of returning null.
     */
    private inline fun <reified T : View> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    interface ValidateListener {

    }

    interface LicensePlateListener {
        /**
         * Вызывается при изменении номера.
         */
        fun onPlateChanged(number: String, regionNumber: String)
    }

}
