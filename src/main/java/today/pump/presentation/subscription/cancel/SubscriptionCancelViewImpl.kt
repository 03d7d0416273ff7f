/*
 * Drives the subscription-cancellation screen, which has a looping background clip, a list of
 * cancellation reasons, a free-text reason field, and next, close and retry buttons. User input
 * leaves as SubscriptionCancelAction values through dispatch. Models come back through renderer, a
 * ModelDispatcher that passes each model to five renderers in the order they were added. Each
 * renderer watches one part of the model, remembers the value it last saw and touches views only
 * when that value changes, so repeated equal models cost nothing. The state part chooses among
 * loading, error with retry, and content; in the content case the reason list is updated by
 * diffing.
 */
package today.pump.presentation.subscription.cancel

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ah.createRawMediaSource
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import databinding.SubscriptionCancelBinding
import edittext.setEditable
import g30.RawPlayerListener
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import reasonlist.CancellationReasonAdapter
import reasonlist.CancellationReasonDiffCallback
import i2.ListenerRegistry
import subscriptioncancel.SubscriptionCancelAction
import subscriptioncancel.SubscriptionCancelModel
import subscriptioncancel.SubscriptionCancelState
import today.pump.R
import textwatcher.SimpleTextWatcher
import viewutils.hide
import viewutils.setVisible
import viewutils.show

class SubscriptionCancelViewImpl(
    viewBinding: SubscriptionCancelBinding,
    lifecycle: Lifecycle,
) : BaseMviView<SubscriptionCancelModel, SubscriptionCancelAction>() {
    /**
     * Every text change in the reason field is forwarded as ReasonTextChanged with the full
     * current text, and a null sequence becomes an empty string.
     */
    private val textWatcher: SimpleTextWatcher =
        object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                dispatch(SubscriptionCancelAction.ReasonTextChanged(s?.toString().orEmpty()))
            }
        }
    private val retryEmptyView = viewBinding.retryEmptyView
    private val progressBar = viewBinding.progressBar.root
    private val cancellationReasonList = viewBinding.cancellationReasonList

    private val reasonInput = viewBinding.inputReason
    private val nextButton = viewBinding.nextButton
    private val uiDisabler = viewBinding.uiDisabler
    private val cancelOrderProgressBar = viewBinding.cancelOrderProgressBar

    private var player: ExoPlayer? = null

    /**
     * Selecting a row forwards the chosen reason model unchanged as ReasonSelected. The adapter's
     * items list is filled only by the Content branch of the state renderer.
     */
    private val adapter =
        CancellationReasonAdapter(
            onReasonSelected = { model ->
                dispatch(SubscriptionCancelAction.ReasonSelected(model))
            },
        )

    init {
        // Android calls a TextWatcher for changes made in code as well as for typing, so any code
        // that sets this field's text also dispatches ReasonTextChanged.
        reasonInput.addTextChangedListener(textWatcher)

        with(viewBinding) {
            closeButtonContainer.applyStatusBarInsets()
            root.applyNavigationBarInsets()
            bgAnimationView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val context = viewBinding.root.context
            // REPEAT_MODE_ONE loops the clip, and setting playWhenReady before prepare starts
            // playback once it is buffered. The media source and RawPlayerListener name the same
            // raw resource.
            player =
                ExoPlayer
                    .Builder(context)
                    .build()
                    .apply {
                        bgAnimationView.setShutterBackgroundColor(Color.WHITE)
                        setRepeatMode(Player.REPEAT_MODE_ONE)
                        playWhenReady = true
                        bgAnimationView.player = this
                        addListener(RawPlayerListener(this, context, R.raw.pump_black_white))
                        setMediaSource(
                            createRawMediaSource(
                                ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "TANKLY")),
                                R.raw.pump_black_white,
                            ),
                        )
                        prepare()
                    }
            // onDestroy clears player, so any callback arriving after release hits a null and does
            // nothing.
            lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    // onStart and onStop only toggle playWhenReady. This pauses the prepared
                    // player while the screen is stopped and resumes it afterwards without
                    // preparing again.
                    override fun onStart(owner: LifecycleOwner) {
                        player?.playWhenReady = true
                    }

                    override fun onCreate(owner: LifecycleOwner) {}

                    override fun onStop(owner: LifecycleOwner) {
                        player?.playWhenReady = false
                    }

                    override fun onPause(owner: LifecycleOwner) {}

                    override fun onDestroy(owner: LifecycleOwner) {
                        player?.stop()
                        player?.release()
                        player = null
                    }

                    override fun onResume(owner: LifecycleOwner) {}
                },
            )
            // The qualified this is needed because inside run the bare name adapter resolves to
            // the RecyclerView's own property, not to the class field.
            cancellationReasonList.run {
                layoutManager = LinearLayoutManager(this.context)
                adapter = this@SubscriptionCancelViewImpl.adapter
            }
            retryEmptyView.setRetryClickListener(true) {
                dispatch(SubscriptionCancelAction.RetryClicked)
            }
            nextButton.setOnClickListener {
                dispatch(SubscriptionCancelAction.NextClicked)
            }
            closeButton.setOnClickListener {
                dispatch(SubscriptionCancelAction.CloseClicked)
            }
        }
    }

    /**
     * The renderers read showLoadingState, showEmptyState and showSuccessState inside render, not
     * while this dispatcher is being built. That matters because those properties are declared
     * below and are still unset at this point of construction.
     */
    private val modelDispatcher: ModelDispatcher =
        ModelDispatcher().apply {
            listeners.add(
                object : ViewRenderer<SubscriptionCancelModel> {
                    // Holds the last state seen. It is null before the first render, so the first
                    // model is always applied; after that, a state equal by equals leaves the
                    // views untouched.
                    private var previous: SubscriptionCancelState? = null

                    override fun render(model: SubscriptionCancelModel) {
                        with(model.state) {
                            val old = previous
                            previous = this

                            if (old == null || this != old) {
                                val showSuccessState = this@SubscriptionCancelViewImpl.showSuccessState
                                val showEmptyState = this@SubscriptionCancelViewImpl.showEmptyState
                                val showLoadingState = this@SubscriptionCancelViewImpl.showLoadingState

                                // Initial and Loading show the shimmering progress bar and hide
                                // the list and the retry view. Error hides the progress bar and
                                // the list and shows the retry view. Content hides the retry view
                                // and the progress bar and shows the list. For example, Loading
                                // followed by Error passes false and then true to
                                // showLoadingState, so the bar is shown and then hidden.
                                when (this) {
                                    is SubscriptionCancelState.Initial, is SubscriptionCancelState.Loading -> {
                                        retryEmptyView.hide()
                                        showLoadingState.invoke(false)
                                        showEmptyState.invoke()
                                    }

                                    is SubscriptionCancelState.Error -> {
                                        retryEmptyView.show()
                                        retryEmptyView.showRetryState()
                                        showLoadingState.invoke(true)
                                        showEmptyState.invoke()
                                    }

                                    is SubscriptionCancelState.Content -> {
                                        retryEmptyView.hide()
                                        val newList = this.items
                                        // Diff against the old items before replacing them, then notify only the changes
                                        val diffResult =
                                            DiffUtil.calculateDiff(
                                                CancellationReasonDiffCallback(adapter.items, newList),
                                            )
                                        // Whether rows match is decided by
                                        // CancellationReasonDiffCallback. If it treats A and B as
                                        // unchanged, then old items A, B and new items A, B, C
                                        // yield a single insertion at index 2, so only that row is
                                        // created.
                                        adapter.items.clear()
                                        adapter.items.addAll(newList)
                                        diffResult.dispatchUpdatesTo(adapter)
                                        showLoadingState.invoke(true)
                                        showSuccessState.invoke()
                                    }
                                }
                            }
                        }
                    }
                },
            )

            listeners.add(
                object : ViewRenderer<SubscriptionCancelModel> {
                    private var previous: Boolean? = null

                    override fun render(model: SubscriptionCancelModel) {
                        with(model.isReasonEditable) {
                            val old = previous
                            previous = this

                            if (old == null || this != old) {
                                // This runs only when isReasonEditable differs from the previous
                                // model. For example, true, true, false calls setEditable twice,
                                // first with true and then with false.
                                reasonInput.setEditable(this)
                            }
                        }
                    }
                },
            )

            listeners.add(
                object : ViewRenderer<SubscriptionCancelModel> {
                    private var previous: Boolean? = null

                    override fun render(model: SubscriptionCancelModel) {
                        with(model.isNextButtonEnabled) {
                            val old = previous
                            previous = this

                            if (old == null || this != old) {
                                nextButton.isEnabled = this
                            }
                        }
                    }
                },
            )

            listeners.add(
                object : ViewRenderer<SubscriptionCancelModel> {
                    private var previous: Boolean? = null

                    override fun render(model: SubscriptionCancelModel) {
                        with(model.isCancelInProgress) {
                            val old = previous
                            previous = this

                            if (old == null || this != old) {
                                // The cancel progress bar and the button's loading look always
                                // change together, both following isCancelInProgress.
                                cancelOrderProgressBar.setVisible(this)
                                nextButton.setLoading(this)
                            }
                        }
                    }
                },
            )

            listeners.add(
                object : ViewRenderer<SubscriptionCancelModel> {
                    private var previous: Boolean? = null

                    override fun render(model: SubscriptionCancelModel) {
                        with(model.isUiDisabled) {
                            val old = previous
                            previous = this

                            if (old == null || this != old) {
                                uiDisabler.setVisible(this)
                            }
                        }
                    }
                },
            )
        }

    /**
     * BaseMviView hands each model it renders to this renderer, so every model reaches all five
     * renderers through the dispatcher.
     */
    override val renderer: ViewRenderer<SubscriptionCancelModel> get() = modelDispatcher

    /**
     * When finished is false, the bar is shown and the shimmer is started only if it is not
     * already running, so repeated loading renders do not restart it. When finished is true, the
     * bar is hidden and the shimmer is stopped.
     */
    private val showLoadingState: (Boolean) -> Unit =
        { finished ->
            with(progressBar) {
                if (!finished) {
                    show()
                    if (!isShimmerStarted) startShimmer()
                } else {
                    hide()
                    stopShimmer()
                }
            }
        }

    /**
     * Both list helpers check isVisible first, so they change the list's visibility only when it
     * differs from the one wanted.
     */
    private val showEmptyState: () -> Unit =
        {
            with(cancellationReasonList) {
                if (isVisible) hide()
            }
        }

    private val showSuccessState: () -> Unit =
        {
            with(cancellationReasonList) {
                if (!isVisible) show()
            }
        }

    /**
     * Combines a listener registry with a renderer. render forwards the model to each registered
     * listener in registration order, and does nothing when none are registered.
     */
    class ModelDispatcher :
        ListenerRegistry<SubscriptionCancelModel>(),
        ViewRenderer<SubscriptionCancelModel> {
        override fun render(model: SubscriptionCancelModel) {
            listeners.forEach {
                it.render(model)
            }
        }
    }
}
