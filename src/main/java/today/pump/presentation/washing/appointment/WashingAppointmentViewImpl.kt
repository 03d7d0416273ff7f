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
import databinding.WashingAppointmentBinding
import f4.f1
import f5.w_2
import insets.applyNavigationBarInsets
import insets.applyStatusBarInsets
import j2.a_2
import j2.d_2
import t5.n_2
import today.pump.R
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.presentation.model.washing.WashOptionUiModel
import today.pump.presentation.view.ArrowedButton
import today.pump.presentation.view.RetryEmptyView
import utils.createRawMediaSource
import utils.getDrawableCompat
import viewext.setVisible
import viewext.showIf
import views.DrawableDividerDecoration
import washingappointment.WashingAppointmentAction
import washingappointment.WashingAppointmentState
import washoption.WashOptionAdapter
import washoption.WashOptionDiffCallback

/**
 * Renders WashingAppointmentState into the bound views and sends WashingAppointmentAction through
 * c. Each part of the state is applied by its own observer in observers.
 */
class WashingAppointmentViewImpl(
    viewBinding: WashingAppointmentBinding,
    lifecycle: Lifecycle,
) : a_2<WashingAppointmentState, WashingAppointmentAction>() {

    private val titleView: TextView = viewBinding.optionTitle
    private val priceView: TextView = viewBinding.optionPrice
    private val descriptionView: TextView = viewBinding.optionDescriptions
    private val adapter: WashOptionAdapter
    private val nextButton: ArrowedButton = viewBinding.nextButton
    private val retryEmptyView: RetryEmptyView = viewBinding.retryEmptyView
    private val contentContainer: FrameLayout = viewBinding.contentContainer
    private val player: f1
    private val observers: OptionObserverList

    init {
        val toolbar: Toolbar = viewBinding.toolbar
        val rootView: View = viewBinding.root
        val optionList: RecyclerView = viewBinding.optionList

        val context = rootView.context

        // The player is created once and is never replaced. The callbacks registered on lifecycle
        // below all act on this same instance.
        player = f1.a_2(context).a()

        val dataSourceFactory = n_2(context, "PUMP")
        // The media source reads the bundled raw resource pump_original through the data source
        // factory built on the line above.
        val mediaSource = createRawMediaSource(w_2.b_2(dataSourceFactory), R.raw.pump_original)

        player.W(mediaSource)
        player.p(true)
        player.y(1)
        player.b()

        // The adapter gets the player too. Each tapped option is sent as OptionSelected with the
        // model the adapter passes back.
        adapter = WashOptionAdapter(player) { model: WashOptionsModel ->
            c(WashingAppointmentAction.OptionSelected(model))
        }

        toolbar.applyStatusBarInsets()
        rootView.applyNavigationBarInsets()

        lifecycle.a(object : DefaultLifecycleObserver {
            // This calls Z and T on the player but keeps the reference, so the later a and e
            // callbacks still reach the same instance.
            override fun h(owner: LifecycleOwner) {
                player.Z()
                player.T()
            }

            override fun a(owner: LifecycleOwner) {
                player.p(true)
            }

            override fun e(owner: LifecycleOwner) {
                player.p(false)
            }

            override fun i(owner: LifecycleOwner) {}

            override fun f(owner: LifecycleOwner) {}

            override fun c(owner: LifecycleOwner) {}
        })

        optionList.run {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@WashingAppointmentViewImpl.adapter
            // The divider is added only when the drawable resolves. A null result leaves the list
            // without separators.
            getDrawableCompat(this.context, R.drawable.divider_refuel_horizontal)?.let {
                g(DrawableDividerDecoration(it, 0))
            }
        }

        toolbar.setNavigationOnClickListener {
            c(WashingAppointmentAction.BackClicked)
        }

        // Each observer re-renders its view only when its part of the state changed
        observers = OptionObserverList()
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousTitle: String? = null

            override fun a(model: WashingAppointmentState) {
                val currentTitle = model.title
                // The previous value is null only before the first render, so the first state
                // always reaches the view. After that, only a changed value does.
                if (previousTitle == null || currentTitle != previousTitle) {
                    previousTitle = currentTitle
                    titleView.text = currentTitle
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousTotalPrice: String? = null

            override fun a(model: WashingAppointmentState) {
                val currentTotalPrice = model.totalPrice
                if (previousTotalPrice == null || currentTotalPrice != previousTotalPrice) {
                    previousTotalPrice = currentTotalPrice
                    priceView.text = currentTotalPrice
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousDescription: String? = null

            override fun a(model: WashingAppointmentState) {
                val currentDescription = model.description
                if (previousDescription == null || currentDescription != previousDescription) {
                    previousDescription = currentDescription
                    descriptionView.text = currentDescription
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousShowDescription: Boolean? = null

            override fun a(model: WashingAppointmentState) {
                val currentShowDescription = model.showDescription
                if (previousShowDescription == null || currentShowDescription != previousShowDescription) {
                    previousShowDescription = currentShowDescription
                    descriptionView.showIf(currentShowDescription)
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousWashOptions: List<WashOptionUiModel>? = null

            override fun a(model: WashingAppointmentState) {
                val currentWashOptions: List<WashOptionUiModel> = model.washOptions
                // != compares the lists element by element, so a new list with equal items skips
                // the diff.
                if (previousWashOptions == null || currentWashOptions != previousWashOptions) {
                    previousWashOptions = currentWashOptions
                    // The diff must be calculated while adapter.items still holds the old entries.
                    // The updates are then dispatched after the adapter already holds the new
                    // ones.
                    val diffResult = DiffUtil.calculateDiff(WashOptionDiffCallback(adapter.items, currentWashOptions))
                    adapter.items.clear()
                    adapter.items.addAll(currentWashOptions)
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousHasService: Boolean? = null

            override fun a(model: WashingAppointmentState) {
                val currentHasService = model.hasService
                if (previousHasService == null || currentHasService != previousHasService) {
                    previousHasService = currentHasService
                    // Both views are toggled together from one flag, so exactly one of content and
                    // retry view is visible.
                    contentContainer.setVisible(currentHasService)
                    retryEmptyView.setVisible(!currentHasService)
                }
            }
        })
        observers.a.add(object : d_2<WashingAppointmentState> {
            var previousEventToDispatch: WashingAppointmentAction? = null

            override fun a(model: WashingAppointmentState) {
                val currentEventToDispatch = model.eventToDispatch
                // A null event leaves the previous value at null. Every render while it stays null
                // therefore passes the check and clears the listener again.
                if (previousEventToDispatch == null || currentEventToDispatch != previousEventToDispatch) {
                    previousEventToDispatch = currentEventToDispatch
                    // The listener captures the action current at this render and is swapped
                    // whenever eventToDispatch changes.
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
     * Sends its fixed action through the owning view's c on every click.
     */
    private class OptionClickListener(
        private val impl: WashingAppointmentViewImpl,
        private val action: WashingAppointmentAction,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            impl.c(action)
        }
    }

    /**
     * Every state handed to this view passes through all observers added in init.
     */
    override fun d(): d_2<WashingAppointmentState> = observers

    /**
     * Forwards each state to the child observers in the order they were added.
     */
    private class OptionObserverList : i2.a_2<WashingAppointmentState>(), d_2<WashingAppointmentState> {
        override fun a(model: WashingAppointmentState) {
            a.forEach { observer ->
                observer.a(model)
            }
        }
    }
}
