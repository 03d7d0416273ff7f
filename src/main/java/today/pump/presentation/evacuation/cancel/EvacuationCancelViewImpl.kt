/*
 * Builds the screen where the user picks or types a reason for cancelling, turning clicks and
 * typing into EvacuationCancelAction dispatches through BaseMviView. A looping background video
 * plays from a raw resource in an ExoPlayer, and its play flag follows the start, stop and destroy
 * events of the given Lifecycle. Each state goes to StateDispatcher, which hands it to the
 * listeners registered at the end of init. Each listener watches one field of
 * EvacuationCancelState (reasons, inputEnabled, nextEnabled, cancelOrderLoading or uiDisabled) and
 * updates only the views tied to that field. Reason lists are diffed into the shared adapter so
 * the RecyclerView gets granular change notifications.
 */
package today.pump.presentation.evacuation.cancel

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import ah.createRawMediaSource
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import edittext.setEditable
import g30.RawPlayerListener
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import i2.ListenerRegistry
import iv.EvacuationCancelAction
import iv.EvacuationCancelState
import iv.OnDataUpdated
import iv.ReasonsState
import iv.SetContentVisible
import iv.ShowLoading
import jv.ReasonsAdapter
import jv.ReasonsDiffCallback
import today.pump.R
import today.pump.presentation.view.CommonLoadingButton
import today.pump.presentation.view.RetryEmptyView
import textwatcher.SimpleTextWatcher
import viewutils.hide
import viewutils.setVisible
import viewutils.show
import wm.EvacuationCancelBinding

class EvacuationCancelViewImpl(
    binding: EvacuationCancelBinding,
    lifecycle: Lifecycle,
) : BaseMviView<EvacuationCancelState, EvacuationCancelAction>() {
    val retryEmptyView: RetryEmptyView = binding.retryEmptyView
    val progressBar: ShimmerFrameLayout = binding.progressBar.root
    val reasonList: RecyclerView = binding.cancellationReasonList
    val reasonInput: EditText = binding.inputReason
    val nextButton: CommonLoadingButton = binding.nextButton
    val uiDisabler: View = binding.uiDisabler
    val cancelOrderProgressBar: ProgressBar = binding.cancelOrderProgressBar
    /**
     * Tapping a reason dispatches ReasonSelected with that row's model. The reasons listener below
     * also edits adapter.items directly, so that list is shared between the adapter and the render
     * code.
     */
    val adapter = ReasonsAdapter(
        onReasonSelected = { model ->
            dispatch(EvacuationCancelAction.ReasonSelected(model = model))
        }
    )

    /**
     * Nullable because onDestroy sets it back to null; the lifecycle callbacks read it only
     * through safe calls.
     */
    var player: ExoPlayer? = null

    /**
     * Its type is StateDispatcher so init can cast it back and register listeners. BaseMviView
     * passes each new state to its render method.
     */
    override val renderer : ViewRenderer<EvacuationCancelState> = StateDispatcher()

    class StateDispatcher : ViewRenderer<EvacuationCancelState>, ListenerRegistry<EvacuationCancelState>() {
        override fun render(model: EvacuationCancelState) {
            // Listeners run in the order init adds them, and every one sees every state.
            listeners.forEach { it.render(model = model) }
        }
    }


    init {
        val textWatcher = object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null CharSequence is sent as an empty string, so the action always carries
                // non-null text. Every change to the field dispatches, one action per edit.
                dispatch(EvacuationCancelAction.ReasonTextChanged(text = s?.toString().orEmpty()))
            }
        }
        val bgAnimationView: PlayerView = binding.bgAnimationView
        val closeButtonContainer: FrameLayout = binding.closeButtonContainer
        val closeButton: View = binding.closeButton
        reasonInput.addTextChangedListener(textWatcher)

        closeButtonContainer.applyStatusBarInsets()
        binding.root.applyNavigationBarInsets()

        bgAnimationView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val context = binding.root.context
        val exoPlayer = ExoPlayer.Builder(context).build()
        bgAnimationView.apply {
            setShutterBackgroundColor(Color.WHITE)
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.playWhenReady = true
            // Inside apply, this.player is the PlayerView's own player property, not this class's
            // field; the field is assigned separately after the block.
            this.player = exoPlayer
            // The listener gets the same resource id as the media source below, so the two must be
            // changed together.
            exoPlayer.addListener(RawPlayerListener(player = exoPlayer, context = context, resId = R.raw.pump_black_white))
            exoPlayer.setMediaSource(
                createRawMediaSource(ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "PUMP")), R.raw.pump_black_white),
            )
            // prepare runs after the source is set; because playWhenReady is already true,
            // playback starts as soon as the media is ready.
            exoPlayer.prepare()
        }
        // The lifecycle observer reaches the player only through this field.
        player = exoPlayer
        // onStart and onStop pass true and false to the same playWhenReady set to true at setup.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                player?.playWhenReady = true
            }

            override fun onStop(owner: LifecycleOwner) {
                player?.playWhenReady = false
            }

            // stop runs before release. Clearing the field afterwards turns any later callback into a no-op
            // through the safe calls.
            override fun onDestroy(owner: LifecycleOwner) {
                player?.stop()
                player?.release()
                player = null
            }

        })

        reasonList.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this selects the class's adapter field; inside run, a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@EvacuationCancelViewImpl.adapter
        }
        retryEmptyView.setRetryClickListener(true) { dispatch(EvacuationCancelAction.RetryClicked) }
        nextButton.setOnClickListener {
            dispatch(EvacuationCancelAction.CancelEvacuation)
        }

        closeButton.setOnClickListener {
            dispatch(EvacuationCancelAction.NavigateBack)
        }

        (renderer as StateDispatcher).apply {

            // Each listener remembers the last value it rendered and reacts only when it changes.
            listeners.add(object : ViewRenderer<EvacuationCancelState> {
                // Null means nothing has been rendered yet, so the first state always passes the
                // check below.
                var previous: ReasonsState? = null

                override fun render(model: EvacuationCancelState) {
                    val reasons = model.reasons
                    val old = previous
                    previous = reasons
                    // The comparison uses ReasonsState equality, so an equal new instance is
                    // skipped. For example, Loading followed by Loading redraws once, while
                    // Loading followed by Error redraws both times.
                    if (old == null || reasons != old) {
                        val showLoading = ShowLoading(impl = this@EvacuationCancelViewImpl)
                        val onDataUpdated = OnDataUpdated(impl = this@EvacuationCancelViewImpl)
                        val setContentVisible = SetContentVisible(impl = this@EvacuationCancelViewImpl)
                        // Idle counts as loading, so before any result arrives the screen shows
                        // the loading view and not an empty list.
                        val loading = reasons is ReasonsState.Loading || reasons is ReasonsState.Idle
                        // Any other ReasonsState subtype matches no branch and leaves the views as
                        // they are.
                        when {
                            loading -> {
                                retryEmptyView.hide()
                                setContentVisible(false)
                                showLoading()
                            }
                            // On error the reasons content is hidden and the retry view is shown
                            // in its retry state.
                            reasons is ReasonsState.Error -> {
                                retryEmptyView.show()
                                retryEmptyView.showRetryState()
                                setContentVisible(false)
                                onDataUpdated()
                            }
                            reasons is ReasonsState.Success -> {
                                retryEmptyView.hide()
                                val newReasons = reasons.items
                                // The diff must be computed before the items are replaced. After
                                // clear and addAll, the adapter's list would equal newReasons, and
                                // the diff would report no changes.
                                val diffResult = DiffUtil.calculateDiff(ReasonsDiffCallback(adapter.items, newReasons))
                                adapter.items.clear()
                                adapter.items.addAll(newReasons)
                                // Dispatching after the adapter already holds the new list keeps
                                // the positions in the notifications consistent with what the
                                // adapter returns.
                                diffResult.dispatchUpdatesTo(adapter)
                                setContentVisible(true)
                                onDataUpdated()
                            }

                        }
                    }

                }
            })

            listeners.add(object : ViewRenderer<EvacuationCancelState> {
                var previous: Boolean? = null
                override fun render(model: EvacuationCancelState) {
                    val enabled = model.inputEnabled
                    val old = previous
                    previous = enabled
                    if (old == null || enabled != old) {
                        // Toggles whether the free-text reason field can be edited.
                        reasonInput.setEditable(enabled)
                    }
                }
            })

            listeners.add(object : ViewRenderer<EvacuationCancelState> {
                var previous: Boolean? = null
                override fun render(model: EvacuationCancelState) {
                    val enabled = model.nextEnabled
                    val old = previous
                    previous = enabled
                    if (old == null || enabled != old) {
                        // nextEnabled alone controls whether the next button responds to taps.
                        nextButton.isEnabled = enabled
                    }
                }
            })

            listeners.add(object : ViewRenderer<EvacuationCancelState> {
                var previous: Boolean? = null
                override fun render(model: EvacuationCancelState) {
                    val loading = model.cancelOrderLoading
                    val old = previous
                    previous = loading
                    if (old == null || loading != old) {
                        // cancelOrderLoading drives both the separate progress bar and the
                        // button's loading look, so the two always switch together.
                        cancelOrderProgressBar.setVisible(loading)
                        nextButton.setLoading(loading)
                    }
                }
            })


            listeners.add(object : ViewRenderer<EvacuationCancelState> {
                var previous: Boolean? = null
                override fun render(model: EvacuationCancelState) {
                    val loading = model.uiDisabled
                    val old = previous
                    previous = loading
                    if (old == null || loading != old) {
                        // The uiDisabler view is visible exactly while uiDisabled is true.
                        uiDisabler.setVisible(loading)
                    }
                }
            })


        }

    }
}
