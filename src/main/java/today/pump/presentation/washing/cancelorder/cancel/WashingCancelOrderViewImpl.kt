/*
 * Drives the order-cancellation screen: a looping background video, a list of cancellation
 * reasons, a free-text reason field, and submit and close buttons. WashingCancelOrderState comes
 * in through renderer, which is the CancelOrderObserverList; it hands each model to five
 * renderers. Each renderer caches the last value it applied and updates its views only when that
 * value changes. The status renderer switches between a loading shimmer, a retry view and the
 * reason list; the other renderers follow single flags for the input, the submit button, loading,
 * and the uiDisabler view. User input leaves through dispatch as WashingCancelOrderAction values,
 * and the player sits in a nullable field so that the lifecycle observer can release it and drop
 * it.
 */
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
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import edittext.setEditable
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import i2.ListenerRegistry
import today.pump.R
import today.pump.presentation.model.washing.WashingCancellationReasonUiModel
import today.pump.presentation.view.CommonLoadingButton
import today.pump.presentation.view.RetryEmptyView
import ah.createRawMediaSource
import g30.RawPlayerListener
import textwatcher.SimpleTextWatcher
import viewutils.hide
import viewutils.show
import viewutils.showIf
import washingcancelorder.CancelOrderStatus
import washingcancelorder.WashingCancelOrderAction
import washingcancelorder.WashingCancelOrderState

/**
 * Renders WashingCancelOrderState into the cancel screen. It sends WashingCancelOrderAction
 * through dispatch for reason taps, typed text, retry, submit and close.
 */
class WashingCancelOrderViewImpl(
    viewBinding: WashingCancelOrderBinding,
    lifecycle: Lifecycle,
) : BaseMviView<WashingCancelOrderState, WashingCancelOrderAction>() {

    private val reasonList: RecyclerView
    private val adapter: CancellationReasonAdapter
    private val submitButton: CommonLoadingButton
    private val reasonInput: EditText
    private val loadingShimmer: ShimmerFrameLayout
    private val retryEmptyView: RetryEmptyView
    private val cancelProgressBar: ProgressBar
    private val uiDisabler: View
    /**
     * Nullable because the onDestroy callback drops it. After that, every call made through ?. does
     * nothing.
     */
    private var player: ExoPlayer? = null
    private val observers: CancelOrderObserverList

    init {
        val playerView: PlayerView = viewBinding.bgAnimationView
        cancelProgressBar = viewBinding.cancelOrderProgressBar
        reasonList = viewBinding.cancellationReasonList
        val closeButton: View = viewBinding.closeButton
        val closeButtonContainer: View = viewBinding.closeButtonContainer
        reasonInput = viewBinding.inputReason
        submitButton = viewBinding.nextButton
        loadingShimmer = viewBinding.progressBar.root
        retryEmptyView = viewBinding.retryEmptyView
        uiDisabler = viewBinding.uiDisabler

        // A tap on a reason row becomes a ReasonSelected action that carries the tapped model.
        adapter = CancellationReasonAdapter { model: WashingCancellationReasonUiModel ->
            dispatch(WashingCancelOrderAction.ReasonSelected(model))
        }

        reasonInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires on every text change, so each keystroke becomes a separate action; a
                // null sequence is sent as an empty string.
                dispatch(WashingCancelOrderAction.ReasonTextChanged(s?.toString().orEmpty()))
            }
        })

        // Status bar insets go on the close button container and navigation bar insets on the
        // root, so those edges of the screen clear the system bars.
        closeButtonContainer.applyStatusBarInsets()

        val view = viewBinding.root
        view.applyNavigationBarInsets()

        // The player view is drawn on a hardware layer.
        playerView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val context = view.context

        player = ExoPlayer.Builder(context).build().apply {
            // A white shutter is what the player view shows until the first video frame is drawn.
            playerView.setShutterBackgroundColor(Color.WHITE)
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            // The player is attached to the view before the media source is set and prepare is called.
            playerView.player = this
            // The listener is given the same player, context and raw resource that the media
            // source below is built from.
            addListener(RawPlayerListener(this, context, R.raw.pump_black_white))
            val dataSourceFactory = DefaultDataSourceFactory(context, "PUMP")
            val mediaSource = createRawMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory), R.raw.pump_black_white)
            setMediaSource(mediaSource)
            // prepare comes after setMediaSource; with playWhenReady already true, the loop starts
            // as soon as the source is ready.
            prepare()
        }

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                player?.stop()
                player?.release()
                // Clearing the field turns later onStart and onStop callbacks into no-ops instead
                // of acting on the instance already passed to stop and release.
                player = null
            }

            override fun onStart(owner: LifecycleOwner) {
                // Start and stop only flip playWhenReady, which pauses the loop while the screen
                // is hidden and resumes it on return.
                player?.playWhenReady = true
            }

            override fun onStop(owner: LifecycleOwner) {
                player?.playWhenReady = false
            }

            override fun onResume(owner: LifecycleOwner) {}

            override fun onPause(owner: LifecycleOwner) {}

            override fun onCreate(owner: LifecycleOwner) {}
        })

        reasonList.run {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@WashingCancelOrderViewImpl.adapter
        }

        // A retry tap dispatches RetryClicked; the status renderer then shows the shimmer again
        // when the state moves to Loading.
        retryEmptyView.setRetryClickListener(true) {
            dispatch(WashingCancelOrderAction.RetryClicked)
        }

        // The enabled flag of the submit button is set separately, by the isSubmitEnabled renderer
        // below.
        submitButton.setOnClickListener { dispatch(WashingCancelOrderAction.SubmitClicked) }
        closeButton.setOnClickListener { dispatch(WashingCancelOrderAction.CloseClicked) }

        // Each observer re-renders its view only when its part of the state changed
        observers = CancelOrderObserverList()
        observers.listeners.add(object : ViewRenderer<WashingCancelOrderState> {
            var previousStatus: CancelOrderStatus? = null

            override fun render(model: WashingCancelOrderState) {
                val currentStatus = model.status
                if (previousStatus == null || currentStatus != previousStatus) {
                    previousStatus = currentStatus
                    // These local helpers keep each status branch down to a short list of
                    // visibility calls.
                    val showLoading = { loadingShimmer.show() }
                    val hideLoading = { loadingShimmer.hide() }
                    val setListVisible = { visible: Boolean -> reasonList.showIf(visible) }
                    // Initial and Loading are handled the same way: the retry view and the list
                    // are hidden and the shimmer is shown. A status that matches none of the three
                    // branches is still stored in previousStatus, but it leaves every view as it
                    // was.
                    if (currentStatus is CancelOrderStatus.Initial || currentStatus is CancelOrderStatus.Loading) {
                        retryEmptyView.hide()
                        setListVisible(false)
                        showLoading()
                    } else if (currentStatus is CancelOrderStatus.Error) {
                        retryEmptyView.show()
                        // The retry view is both made visible and switched to its retry state.
                        retryEmptyView.showRetryState()
                        setListVisible(false)
                        hideLoading()
                    } else if (currentStatus is CancelOrderStatus.Content) {
                        retryEmptyView.hide()
                        val newList: List<WashingCancellationReasonUiModel> = currentStatus.reasons
                        // The diff is taken before adapter.items is cleared. For example, with
                        // three old reasons and the same three plus one new, it reports one
                        // insertion; clearing first would make it report four.
                        val diffResult = DiffUtil.calculateDiff(CancellationReasonDiffCallback(adapter.items, newList))
                        adapter.items.clear()
                        adapter.items.addAll(newList)
                        diffResult.dispatchUpdatesTo(adapter)
                        // The list is made visible only after the adapter has received its new
                        // rows.
                        setListVisible(true)
                        hideLoading()
                    }
                }
            }
        })

        observers.listeners.add(object : ViewRenderer<WashingCancelOrderState> {
            var previousInputEnabled: Boolean? = null

            override fun render(model: WashingCancelOrderState) {
                val currentInputEnabled = model.isInputEnabled
                if (previousInputEnabled == null || currentInputEnabled != previousInputEnabled) {
                    previousInputEnabled = currentInputEnabled
                    // setEditable follows isInputEnabled; the text watcher above stays attached in
                    // both cases.
                    reasonInput.setEditable(currentInputEnabled)
                }
            }
        })

        observers.listeners.add(object : ViewRenderer<WashingCancelOrderState> {
            var previousSubmitEnabled: Boolean? = null

            override fun render(model: WashingCancelOrderState) {
                val currentSubmitEnabled = model.isSubmitEnabled
                if (previousSubmitEnabled == null || currentSubmitEnabled != previousSubmitEnabled) {
                    previousSubmitEnabled = currentSubmitEnabled
                    submitButton.setEnabled(currentSubmitEnabled)
                }
            }
        })

        observers.listeners.add(object : ViewRenderer<WashingCancelOrderState> {
            var previousIsLoading: Boolean? = null

            override fun render(model: WashingCancelOrderState) {
                val currentIsLoading = model.isLoading
                if (previousIsLoading == null || currentIsLoading != previousIsLoading) {
                    previousIsLoading = currentIsLoading
                    // One flag drives both the separate progress bar and the button's own loading
                    // state, so the two always switch together.
                    cancelProgressBar.showIf(currentIsLoading)
                    submitButton.setLoading(currentIsLoading)
                }
            }
        })

        observers.listeners.add(object : ViewRenderer<WashingCancelOrderState> {
            var previousIsDisabled: Boolean? = null

            override fun render(model: WashingCancelOrderState) {
                val currentIsDisabled = model.isUiDisabled
                if (previousIsDisabled == null || currentIsDisabled != previousIsDisabled) {
                    previousIsDisabled = currentIsDisabled
                    // The visibility of uiDisabler follows isUiDisabled directly: it is shown when
                    // the flag is true and hidden when it is false.
                    uiDisabler.showIf(currentIsDisabled)
                }
            }
        })
    }

    /**
     * Every state given to this view is rendered through the observer list returned here.
     */
    override val renderer: ViewRenderer<WashingCancelOrderState> get() = observers

    private class CancelOrderObserverList : ListenerRegistry<WashingCancelOrderState>(), ViewRenderer<WashingCancelOrderState> {
        override fun render(model: WashingCancelOrderState) {
            // Passes the model unchanged to every registered renderer; each renderer does its own
            // change check.
            listeners.forEach { it.render(model) }
        }
    }
}
