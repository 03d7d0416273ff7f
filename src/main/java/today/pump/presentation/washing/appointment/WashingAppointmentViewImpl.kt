/*
 * Builds the wash-option selection screen from a view binding. It wires the toolbar, the option
 * list and a looping video player, then turns each WashingAppointmentState into view updates and
 * each user tap into a WashingAppointmentAction. State comes in through renderer, which is the
 * OptionObserverList; that list hands the same model to seven small renderers. Each of those
 * renderers remembers the last value it applied for one field and touches its view only when that
 * field differs. Taps leave through dispatch from three places: the adapter callback for option
 * rows, the toolbar navigation icon, and the next button, whose listener is replaced whenever
 * eventToDispatch changes. The player is created and prepared in init, and the lifecycle observer
 * pauses, resumes and releases it.
 */
package today.pump.presentation.washing.appointment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import ah.createRawMediaSource
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import databinding.WashingAppointmentBinding
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import i2.ListenerRegistry
import today.pump.R
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.presentation.model.washing.WashOptionUiModel
import today.pump.presentation.view.ArrowedButton
import today.pump.presentation.view.RetryEmptyView
import viewutils.setVisible
import viewutils.showIf
import views.DrawableDividerDecoration
import washingappointment.WashingAppointmentAction
import washingappointment.WashingAppointmentState
import washoption.WashOptionAdapter
import washoption.WashOptionDiffCallback

/**
 * Renders WashingAppointmentState into the bound views and sends WashingAppointmentAction through
 * dispatch. Each part of the state is applied by its own observer in observers.
 */
class WashingAppointmentViewImpl(
    viewBinding: WashingAppointmentBinding,
    lifecycle: Lifecycle,
) : BaseMviView<WashingAppointmentState, WashingAppointmentAction>() {

    private val titleView: TextView = viewBinding.optionTitle
    private val priceView: TextView = viewBinding.optionPrice
    private val descriptionView: TextView = viewBinding.optionDescriptions
    private val adapter: WashOptionAdapter
    private val nextButton: ArrowedButton = viewBinding.nextButton
    private val retryEmptyView: RetryEmptyView = viewBinding.retryEmptyView
    private val contentContainer: FrameLayout = viewBinding.contentContainer
    /**
     * Created in init and passed to the adapter; the lifecycle observer below pauses, resumes and
     * finally releases this instance.
     */
    private val player: ExoPlayer
    private val observers: OptionObserverList

    init {
        val toolbar: Toolbar = viewBinding.toolbar
        val rootView: View = viewBinding.root
        val optionList: RecyclerView = viewBinding.optionList

        val context = rootView.context

        player = ExoPlayer.Builder(context).build()

        val dataSourceFactory = DefaultDataSourceFactory(context, "PUMP")
        // The raw resource pump_original is wrapped in a progressive media source built from the
        // data source factory above.
        val mediaSource = createRawMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory), R.raw.pump_original)

        player.setMediaSource(mediaSource)
        // Because playWhenReady is set before prepare, playback begins as soon as the source is
        // ready, and REPEAT_MODE_ONE replays the single clip without end.
        player.setPlayWhenReady(true)
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.prepare()

        // A tap on a row becomes an OptionSelected action that carries the tapped model; the
        // adapter also receives the same player instance.
        adapter = WashOptionAdapter(player) { model: WashOptionsModel ->
            dispatch(WashingAppointmentAction.OptionSelected(model))
        }

        toolbar.applyStatusBarInsets()
        rootView.applyNavigationBarInsets()

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // This stops and releases the player but keeps the reference, so the later onStart and
            // onStop callbacks still reach the same instance.
            override fun onDestroy(owner: LifecycleOwner) {
                player.stop()
                player.release()
            }

            // onStart and onStop only flip playWhenReady, so leaving and returning to the screen
            // pauses and resumes the loop without rebuilding the media source.
            override fun onStart(owner: LifecycleOwner) {
                player.setPlayWhenReady(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                player.setPlayWhenReady(false)
            }

            override fun onResume(owner: LifecycleOwner) {}

            override fun onPause(owner: LifecycleOwner) {}

            override fun onCreate(owner: LifecycleOwner) {}
        })

        optionList.run {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@WashingAppointmentViewImpl.adapter
            // getDrawable may return null, and then the list is shown with no divider decoration
            // at all.
            AppCompatResources.getDrawable(this.context, R.drawable.divider_refuel_horizontal)?.let {
                addItemDecoration(DrawableDividerDecoration(it, 0))
            }
        }

        toolbar.setNavigationOnClickListener {
            dispatch(WashingAppointmentAction.BackClicked)
        }

        // Each observer re-renders its view only when its part of the state changed
        observers = OptionObserverList()
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousTitle: String? = null

            override fun render(model: WashingAppointmentState) {
                val currentTitle = model.title
                // The null previous value makes the first render always apply the title. After
                // that an equal title is skipped, so rendering "A" and then "A" again sets the
                // text only once.
                if (previousTitle == null || currentTitle != previousTitle) {
                    previousTitle = currentTitle
                    titleView.text = currentTitle
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousTotalPrice: String? = null

            override fun render(model: WashingAppointmentState) {
                val currentTotalPrice = model.totalPrice
                if (previousTotalPrice == null || currentTotalPrice != previousTotalPrice) {
                    previousTotalPrice = currentTotalPrice
                    priceView.text = currentTotalPrice
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousDescription: String? = null

            override fun render(model: WashingAppointmentState) {
                val currentDescription = model.description
                if (previousDescription == null || currentDescription != previousDescription) {
                    previousDescription = currentDescription
                    descriptionView.text = currentDescription
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousShowDescription: Boolean? = null

            override fun render(model: WashingAppointmentState) {
                val currentShowDescription = model.showDescription
                if (previousShowDescription == null || currentShowDescription != previousShowDescription) {
                    previousShowDescription = currentShowDescription
                    // Only visibility is handled here; the description text is set by the renderer
                    // above, so hiding it leaves the text intact.
                    descriptionView.showIf(currentShowDescription)
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousWashOptions: List<WashOptionUiModel>? = null

            override fun render(model: WashingAppointmentState) {
                val currentWashOptions: List<WashOptionUiModel> = model.washOptions
                if (previousWashOptions == null || currentWashOptions != previousWashOptions) {
                    previousWashOptions = currentWashOptions
                    // The diff must be computed against adapter.items before that list is cleared,
                    // because the same list object is refilled in place. For example, if the old
                    // rows are [a, b] and the new rows are [a, b, c], this diff reports one
                    // insertion; clearing first would report three.
                    val diffResult = DiffUtil.calculateDiff(WashOptionDiffCallback(adapter.items, currentWashOptions))
                    adapter.items.clear()
                    adapter.items.addAll(currentWashOptions)
                    // Updates are dispatched only after the list is refilled, so the adapter's
                    // notifications match the rows it will now bind.
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousHasService: Boolean? = null

            override fun render(model: WashingAppointmentState) {
                val currentHasService = model.hasService
                if (previousHasService == null || currentHasService != previousHasService) {
                    previousHasService = currentHasService
                    // The two views get opposite flags: when hasService is true only the content
                    // shows, and when it is false only the retry view shows.
                    contentContainer.setVisible(currentHasService)
                    retryEmptyView.setVisible(!currentHasService)
                }
            }
        })
        observers.listeners.add(object : ViewRenderer<WashingAppointmentState> {
            var previousEventToDispatch: WashingAppointmentAction? = null

            override fun render(model: WashingAppointmentState) {
                val currentEventToDispatch = model.eventToDispatch
                if (previousEventToDispatch == null || currentEventToDispatch != previousEventToDispatch) {
                    previousEventToDispatch = currentEventToDispatch
                    // A non-null eventToDispatch becomes the next button's click action; a null
                    // one removes the listener, so taps do nothing. Because
                    // previousEventToDispatch stays null after a null value, every later render
                    // with null repeats this clearing step.
                    currentEventToDispatch?.let { action ->
                        nextButton.setOnClickListener(OptionClickListener(this@WashingAppointmentViewImpl, action))
                    } ?: run {
                        nextButton.setOnClickListener(null)
                    }
                }
            }
        })
    }

    /**
     * Sends its fixed action through the owning view's dispatch on every click.
     */
    private class OptionClickListener(
        private val impl: WashingAppointmentViewImpl,
        private val action: WashingAppointmentAction,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            impl.dispatch(action)
        }
    }

    /**
     * Every state given to this view is rendered through the observer list returned here.
     */
    override val renderer: ViewRenderer<WashingAppointmentState> get() = observers

    private class OptionObserverList : ListenerRegistry<WashingAppointmentState>(), ViewRenderer<WashingAppointmentState> {
        /**
         * Passes the model unchanged to every registered renderer; each renderer does its own
         * change check, so this method filters nothing.
         */
        override fun render(model: WashingAppointmentState) {
            listeners.forEach { observer ->
                observer.render(model)
            }
        }
    }
}
