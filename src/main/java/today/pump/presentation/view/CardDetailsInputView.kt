/*
 * Card-entry view that inflates a card layout with number, expiry and CVV fields, a card-type icon
 * and a CVV info button, and registers the three text watchers only while the view is attached to
 * a window. Setters push text in from outside; two of them detach the field's watcher around
 * setText so programmatic updates skip it. notifyInput packs the current field texts into an
 * InputCardDetailsUiModel for the registered listener. Tapping the info button goes through
 * ClickActionListener with a shared LongRef, and CvvPopupFragment shows a small dialog positioned
 * relative to that button.
 */
package today.pump.presentation.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import cardinput.CardNumberWatcherInitializer
import cardinput.CvvPopupAttachListener
import cardinput.CvvPopupTouchListener
import cardinput.CvvWatcherInitializer
import cardinput.ExpireTextWatcher
import clicks.ClickActionListener
import insets.WindowInsetsWrapper
import kotlin.jvm.internal.Ref
import ru.cloudpayments.sdk.card.CardType
import textwatcher.CardInputTextWatcher
import today.pump.R
import today.pump.presentation.model.paymentmethods.InputCardDetailsUiModel

class CardDetailsInputView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // Both watchers are created on the first access through their getters below, each initializer
    // receiving this view.
    private val cvvWatcher = lazy(CvvWatcherInitializer(this))
    private val cardNumberWatcher = lazy(CardNumberWatcherInitializer(this))
    private val cardNumberInput: EditText
    private val cardTypeIcon: ImageView
    private val cvvInput: EditText
    private val cvvInfoButton: ImageView
    private val expireInput: EditText
    private val expireWatcher = ExpireTextWatcher(this)
    private var inputListener: ((InputCardDetailsUiModel) -> Unit)? = null

    private val cardNumberTextWatcher get() = cardNumberWatcher.value
    private val cvvTextWatcher get() = cvvWatcher.value

    init {
        // The layout is inflated without a parent, so its root must be a CardView or the cast in
        // addView throws; each required child is looked up first, and a missing one raises
        // NullPointerException naming its resource.
        val view = LayoutInflater.from(context).inflate(R.layout.view_card_details_input, null, false)
        val cvvInfo = ViewBindings.findChildViewById<View>(view, R.id.cvvInfo) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cvvInfo))
        val inputCardNumber = ViewBindings.findChildViewById<View>(view, R.id.inputCardNumber) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCardNumber))
        // The underline views are only checked for presence; their references are not kept.
        ViewBindings.findChildViewById<View>(view, R.id.inputCardNumberUnderline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCardNumberUnderline))
        val inputCardType = ViewBindings.findChildViewById<View>(view, R.id.inputCardType) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCardType))
        val inputCvv = ViewBindings.findChildViewById<View>(view, R.id.inputCvv) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCvv))
        ViewBindings.findChildViewById<View>(view, R.id.inputCvvUnderline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCvvUnderline))
        val inputExpire = ViewBindings.findChildViewById<View>(view, R.id.inputExpire) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputExpire))
        ViewBindings.findChildViewById<View>(view, R.id.inputExpireUnderline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputExpireUnderline))
        this.addView(view as CardView)

        cardTypeIcon = inputCardType
        cardNumberInput = inputCardNumber
        expireInput = inputExpire
        cvvInput = inputCvv
        cvvInfoButton = cvvInfo

        // The same LongRef goes to both the attach listener and the click listener, so a value
        // written by one is read by the other.
        val lastClickRef = Ref.LongRef()
        val attachListener = CvvPopupAttachListener(this, lastClickRef)
        cvvInfoButton.setOnClickListener(ClickActionListener(ClickActionListener.OPEN_CVV_POPUP, this, lastClickRef, attachListener))
    }

    // Watchers are added here and removed in onDetachedFromWindow, so each attach cycle registers
    // every watcher once; adding them again without a matching removal would put a second copy on
    // the same field.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cardNumberInput.addTextChangedListener(cardNumberTextWatcher)
        expireInput.addTextChangedListener(expireWatcher)
        cvvInput.addTextChangedListener(cvvTextWatcher)
    }

    override fun onDetachedFromWindow() {
        cardNumberInput.removeTextChangedListener(cardNumberTextWatcher)
        expireInput.removeTextChangedListener(expireWatcher)
        cvvInput.removeTextChangedListener(cvvTextWatcher)
        super.onDetachedFromWindow()
    }

    // TextUtils.equals treats null as different from an empty field, so a null cvv still runs
    // setText, leaving the text empty and the cursor at 0.
    fun setCVV(cvv: String?) {
        updateTextPreservingCursor(cvvInput, cvvTextWatcher, cvv)
    }

    fun setCardModelListener(notifier: ((InputCardDetailsUiModel) -> Unit)?) {
        inputListener = notifier
    }

    fun setCardNumber(cardNumber: String?) {
        updateTextPreservingCursor(cardNumberInput, cardNumberTextWatcher, cardNumber)
    }

    fun setCardType(cardType: CardType?) {
        cardTypeIcon.setImageResource(cardType?.getIconRes() ?: R.drawable.ic_card_type_blank)
    }

    // Unlike setCVV and setCardNumber, this setter ignores null and calls setText while
    // expireWatcher is still registered. Example: with the old cursor at 5 and new text of length
    // 4, the cursor ends at 4; a selectionStart of -1 leaves the cursor where setText put it.
    fun setExpire(date: String?) {
        date ?: return
        if (date != expireInput.text.toString()) {
            val selectionStart = expireInput.selectionStart
            expireInput.setText(date)
            if (selectionStart >= 0) {
                // the new text may be shorter than the old cursor position
                expireInput.setSelection(minOf(selectionStart, expireInput.length()))
            }
        }
    }

    // Dialog-based popup for the CVV hint; the anchor and the attach listener come through the
    // constructor and default to null.
    class CvvPopupFragment(
        private val anchorView: View? = null,
        private val attachListener: View.OnAttachStateChangeListener? = null
    ) : DialogFragment() {
        private val viewCache = mutableMapOf<Int, View?>()
        private val rootLocation = intArrayOf(0, 0)
        private val anchorLocation = intArrayOf(0, 0)
        private var attachListenerRemover: (() -> Unit)? = null

        /**
         * Screen coordinates are captured once, when the fragment is constructed, so later
         * movement of the anchor does not change the popup's placement.
         */
        init {
            anchorView?.rootView?.getLocationOnScreen(rootLocation)
            anchorView?.getLocationOnScreen(anchorLocation)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            val anchorInView = anchorView
            // Without an anchor there is nothing to position against, so the dialog is dismissed
            // and returned unconfigured.
            if (anchorInView == null) {
                dismissAllowingStateLoss()
                return dialog
            }
            val contentView =
                (dialog.layoutInflater.inflate(R.layout.view_cvv_popup, null, false)
                    ?: throw NullPointerException("rootView")) as TextView
            contentView.setOnClickListener { dismissAllowingStateLoss() }
            // The remover keeps a handle to this exact listener so onDismiss can detach it from
            // contentView.
            this.attachListener?.let {
                contentView.addOnAttachStateChangeListener(it)
                attachListenerRemover = {
                    contentView.removeOnAttachStateChangeListener(it)
                }
            }

            // Measuring with UNSPECIFIED on both axes gives measuredWidth and measuredHeight
            // before layout, which the x and y offsets below need.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            contentView.measure(widthSpec, widthSpec)

            dialog.setContentView(contentView)
            dialog.setCancelable(true)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attrs = window.attributes
                attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // With TOP|START gravity, x and y are offsets from the window's top-left. Example
                // for x: an anchor at 600 with width 48, a root at 0 and a popup 300 wide give
                // 348, so the popup spans 348 to 648 and its right edge meets the anchor's.
                attrs.gravity = Gravity.TOP or Gravity.START
                // place the popup above the anchor, right-aligned with it
                attrs.x =
                        anchorLocation[0] - rootLocation[0] - contentView.measuredWidth + anchorInView.width
                // Example: an anchor top at 900, a root at 0, a popup 120 tall and an insetHeight
                // of 60 give y = 720.
                attrs.y =
                        anchorLocation[1] - rootLocation[1] - contentView.measuredHeight - WindowInsetsWrapper.from(anchorInView.rootWindowInsets, null).insetHeight()
                // Dimming is cleared; FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach
                // windows behind it, while FLAG_WATCH_OUTSIDE_TOUCH still delivers an
                // ACTION_OUTSIDE event to this window.
                attrs.flags =
                        (attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()) or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                window.attributes = attrs
                window.decorView.setOnTouchListener(CvvPopupTouchListener(this, window))
            }
            return dialog
        }

        override fun onDestroyView() {
            super.onDestroyView()
            viewCache.clear()
        }

        /**
         * The attach listener is removed before the base dismissal runs; if onCreateDialog
         * returned early, the remover is null and nothing happens.
         */
        override fun onDismiss(dialog: DialogInterface) {
            attachListenerRemover?.invoke()
            super.onDismiss(dialog)
        }

        companion object {
            val TAG: String? = CvvPopupFragment::class.simpleName
        }
    }

    companion object {
        /**
         * Declared as an extension inside the companion so it can read the private fields and the
         * listener; without a listener it does nothing.
         */
        @JvmStatic
        fun CardDetailsInputView.notifyInput() {
            inputListener?.invoke(
                InputCardDetailsUiModel(
                    cardNumberInput.text,
                    expireInput.text,
                    cvvInput.text
                )
            )
        }

        /**
         * The watcher is detached before setText so the programmatic change does not reach it, and
         * it is reattached only if the field is attached, since onAttachedToWindow adds it
         * otherwise. The cursor moves to the end: new text "4111" sets selection 4, and null sets
         * 0. Equal content skips all of this.
         */
        @JvmStatic
        fun updateTextPreservingCursor(
            textView: EditText, textWatcher: CardInputTextWatcher, newText: String?
        ) {
            if (!TextUtils.equals(newText, textView.text)) {
                textView.removeTextChangedListener(textWatcher)
                textView.setText(newText)
                textView.setSelection(newText?.length ?: 0)
                if (textView.isAttachedToWindow) textView.addTextChangedListener(textWatcher)
            }
        }
    }
}
