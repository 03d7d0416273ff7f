package today.pump.presentation.washing.cancelorder.cancel

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cancelreason.CancellationReasonAdapter
import cancelreason.CancellationReasonDiffCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import databinding.WashingCancelOrderBinding
import edittext.setEditable
import f4.f1
import f5.w_2
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import j2.a_2
import j2.d_2
import t5.n_2
import today.pump.R
import today.pump.presentation.model.washing.WashingCancellationReasonUiModel
import today.pump.presentation.view.CommonLoadingButton
import today.pump.presentation.view.RetryEmptyView
import utils.createRawMediaSource
import viewext.hide
import viewext.show
import viewext.showIf
import views.RawVideoPlayerListener
import views.SimpleTextWatcher
import washingcancelorder.CancelOrderStatus
import washingcancelorder.WashingCancelOrderAction
import washingcancelorder.WashingCancelOrderState

/**
 * Renders WashingCancelOrderState into the cancel screen. It sends WashingCancelOrderAction
 * through c for reason taps, typed text, retry, submit and close.
 */
class WashingCancelOrderViewImpl(
    viewBinding: WashingCancelOrderBinding,
    lifecycle: Lifecycle,
) : a_2<WashingCancelOrderState, WashingCancelOrderAction>() {

    private val reasonList: RecyclerView
    private val adapter: CancellationReasonAdapter
    private val submitButton: CommonLoadingButton
    private val reasonInput: EditText
    private val loadingShimmer: ShimmerFrameLayout
    private val retryEmptyView: RetryEmptyView
    private val cancelProgressBar: ProgressBar
    private val uiDisabler: View
    /**
     * Nullable because the h callback drops it. After that, every call made through ?. does
     * nothing.
     */
    private var player: f1? = null
    private val observers: CancelOrderObserverList

    init {
        val playerView: PlayerView = viewBinding.bgAnimationView
        cancelProgressBar = viewBinding.cancelOrderProgressBar
        reasonList = viewBinding.cancellationReasonList
        val closeButton: View = viewBinding.closeButton
        val closeButtonContainer: View = viewBinding.closeButtonContainer
        reasonInput = viewBinding.inputReason
        submitButton = viewBinding.nextButton
        // The cast throws ClassCastException if the root of the progressBar layout is not a
        // ShimmerFrameLayout.
        loadingShimmer = viewBinding.progressBar.root as ShimmerFrameLayout
        retryEmptyView = viewBinding.retryEmptyView
        uiDisabler = viewBinding.uiDisabler

        adapter = CancellationReasonAdapter { model: WashingCancellationReasonUiModel ->
            c(WashingCancelOrderAction.ReasonSelected(model))
        }

        reasonInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every text change, not only those typed by the user. A null sequence is
                // sent as an empty string, so the action always carries text.
                c(WashingCancelOrderAction.ReasonTextChanged(s?.toString().orEmpty()))
            }
        })

        closeButtonContainer.applyStatusBarInsets()

        val view = viewBinding.root
        view.applyNavigationBarInsets()

        // 2 is View.LAYER_TYPE_HARDWARE, so the player view is drawn on a hardware layer.
        playerView.setLayerType(2, null)

        val context = view.context

        player = f1.a_2(context).a().apply {
            // The shutter stays white until the first video frame is shown.
            playerView.setShutterBackgroundColor(Color.WHITE)
            y(1)
            p(true)
            // The player is attached to the view before the media source is set and b is called.
            playerView.player = this
            // The listener gets the same player, context and raw resource that the media source
            // below uses.
            L(RawVideoPlayerListener(this, context, R.raw.pump_black_white))
            val dataSourceFactory = n_2(context, "PUMP")
            val mediaSource = createRawMediaSource(w_2.b_2(dataSourceFactory), R.raw.pump_black_white)
            W(mediaSource)
            b()
        }

        lifecycle.a(object : DefaultLifecycleObserver {
            override fun h(owner: LifecycleOwner) {
                player?.Z()
                player?.T()
                // Clearing the field turns later a and e callbacks into no-ops instead of acting
                // on the instance already passed to Z and T.
                player = null
            }

            override fun a(owner: LifecycleOwner) {
                player?.p(true)
            }

            override fun e(owner: LifecycleOwner) {
                player?.p(false)
            }

            override fun i(owner: LifecycleOwner) {}

            override fun f(owner: LifecycleOwner) {}

            override fun c(owner: LifecycleOwner) {}
        })

        reasonList.run {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@WashingCancelOrderViewImpl.adapter
        }

        retryEmptyView.setRetryClickListener(true) {
            c(WashingCancelOrderAction.RetryClicked)
        }

        submitButton.setOnClickListener { c(WashingCancelOrderAction.SubmitClicked) }
        closeButton.setOnClickListener { c(WashingCancelOrderAction.CloseClicked) }

        // Each observer re-renders its view only when its part of the state changed
        observers = CancelOrderObserverList()
        observers.a.add(object : d_2<WashingCancelOrderState> {
            var previousStatus: CancelOrderStatus? = null

            override fun a(model: WashingCancelOrderState) {
                val currentStatus = model.status
                if (previousStatus == null || currentStatus != previousStatus) {
                    previousStatus = currentStatus
                    val showLoading = { loadingShimmer.show() }
                    val hideLoading = { loadingShimmer.hide() }
                    val setListVisible = { visible: Boolean -> reasonList.showIf(visible) }
                    // Initial and Loading render the same way: shimmer on, with the list and retry
                    // view hidden.
                    if (currentStatus is CancelOrderStatus.Initial || currentStatus is CancelOrderStatus.Loading) {
                        retryEmptyView.hide()
                        setListVisible(false)
                        showLoading()
                    } else if (currentStatus is CancelOrderStatus.Error) {
                        retryEmptyView.show()
                        retryEmptyView.showRetryState()
                        setListVisible(false)
                        hideLoading()
                    } else if (currentStatus is CancelOrderStatus.Content) {
                        retryEmptyView.hide()
                        val newList: List<WashingCancellationReasonUiModel> = currentStatus.reasons
                        // The diff is calculated before items is cleared, so it compares the old
                        // reasons with newList.
                        val diffResult = DiffUtil.calculateDiff(CancellationReasonDiffCallback(adapter.items, newList))
                        adapter.items.clear()
                        adapter.items.addAll(newList)
                        diffResult.dispatchUpdatesTo(adapter)
                        // The list becomes visible only after the adapter already holds the new
                        // reasons.
                        setListVisible(true)
                        hideLoading()
                    }
                }
            }
        })

        observers.a.add(object : d_2<WashingCancelOrderState> {
            var previousInputEnabled: Boolean? = null

            override fun a(model: WashingCancelOrderState) {
                val currentInputEnabled = model.isInputEnabled
                if (previousInputEnabled == null || currentInputEnabled != previousInputEnabled) {
                    previousInputEnabled = currentInputEnabled
                    reasonInput.setEditable(currentInputEnabled)
                }
            }
        })

        observers.a.add(object : d_2<WashingCancelOrderState> {
            var previousSubmitEnabled: Boolean? = null

            override fun a(model: WashingCancelOrderState) {
                val currentSubmitEnabled = model.isSubmitEnabled
                if (previousSubmitEnabled == null || currentSubmitEnabled != previousSubmitEnabled) {
                    previousSubmitEnabled = currentSubmitEnabled
                    submitButton.setEnabled(currentSubmitEnabled)
                }
            }
        })

        observers.a.add(object : d_2<WashingCancelOrderState> {
            var previousIsLoading: Boolean? = null

            override fun a(model: WashingCancelOrderState) {
                val currentIsLoading = model.isLoading
                if (previousIsLoading == null || currentIsLoading != previousIsLoading) {
                    previousIsLoading = currentIsLoading
                    cancelProgressBar.showIf(currentIsLoading)
                    // The progress bar and the button's loading state always switch together from
                    // the same flag.
                    submitButton.setLoading(currentIsLoading)
                }
            }
        })

        observers.a.add(object : d_2<WashingCancelOrderState> {
            var previousIsDisabled: Boolean? = null

            override fun a(model: WashingCancelOrderState) {
                val currentIsDisabled = model.isUiDisabled
                if (previousIsDisabled == null || currentIsDisabled != previousIsDisabled) {
                    previousIsDisabled = currentIsDisabled
                    // This observer only toggles the visibility of uiDisabler, shown while
                    // isUiDisabled is true.
                    uiDisabler.showIf(currentIsDisabled)
                }
            }
        })
    }

    override fun d(): d_2<WashingCancelOrderState> = observers

    /**
     * Passes each state to the child observers in insertion order. Status is applied first, then
     * the input, submit, loading and disable flags.
     */
    private class CancelOrderObserverList : i2.a_2<WashingCancelOrderState>(), d_2<WashingCancelOrderState> {
        override fun a(model: WashingCancelOrderState) {
            a.forEach { it.a(model) }
        }
    }
}
