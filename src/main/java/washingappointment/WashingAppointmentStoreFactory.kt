/*
 * Builds an MVIKotlin store with only a reducer, so each intent goes straight to it and no
 * executor runs. The arguments' options become the initial state through stateOf. Every
 * OptionSelected rebuilds the state from the current options with only the matching id selected.
 * stateOf derives everything from the first selected option: the title, price text, description
 * and the checkout action for the next button.
 */
package washingappointment

import android.content.res.Resources
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.store.create
import today.pump.R
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.presentation.model.washing.WashOptionUiModel
import today.pump.presentation.model.washing.WashingAppointmentArgumentsModel
import today.pump.presentation.model.washing.WashingCheckoutArgumentsModel

/**
 * The wash appointment store: the wash's options as the view's state; OptionSelected marks that
 * option (only that one) and arms next with the checkout of the car, the wash and that option.
 */
class WashingAppointmentStoreFactory(
    private val storeFactory: StoreFactory,
    private val args: WashingAppointmentArgumentsModel,
    private val resources: Resources,
) {

    fun create(): Store<WashingAppointmentAction, WashingAppointmentState, Nothing> =
        storeFactory.create(
            name = "WashingAppointmentStore",
            initialState = stateOf(args.model.options.orEmpty()),
            reducer = Reducer { intent ->
                if (intent !is WashingAppointmentAction.OptionSelected) return@Reducer this
                // Selection works by id over the models the state already holds. For options 1, 2
                // and 3 with 2 selected, choosing id 3 leaves only 3 selected. An id not in the
                // list deselects all, which makes eventToDispatch null.
                stateOf(washOptions.map { it.model.copy(isSelected = it.model.id == intent.model.id) })
            },
        )

    private fun stateOf(options: List<WashOptionsModel>): WashingAppointmentState {
        // If several options arrive already selected, the first one wins.
        val chosen = options.firstOrNull { it.isSelected }
        // Description lines are joined with newlines; an empty list gives an empty string, which
        // showDescription treats as nothing to show.
        val description = chosen?.description?.joinToString("\n")
        return WashingAppointmentState(
            washOptions = options.map { it.toUiModel() },
            hasService = options.isNotEmpty(),
            title = chosen?.name,
            totalPrice = chosen?.price?.let { resources.getString(R.string.wash_option_price, it.toPlainString()) },
            description = description,
            showDescription = !description.isNullOrEmpty(),
            eventToDispatch = chosen?.let {
                // The checkout gets the car and wash ids from the arguments and a one-item list
                // holding the chosen option.
                WashingAppointmentAction.OpenCheckout(WashingCheckoutArgumentsModel(args.carId, args.model.id, listOf(it)))
            },
        )
    }

    /**
     * The price and duration texts are null when the model has none.
     */
    private fun WashOptionsModel.toUiModel() = WashOptionUiModel(
        optionTitle = name,
        optionPrice = price?.let { resources.getString(R.string.wash_option_price, it.toPlainString()) },
        duration = duration?.let { resources.getString(R.string.wash_option_duration, it) },
        description = description.orEmpty(),
        optionDescriptions = description?.joinToString("\n"),
        isSelected = isSelected,
        model = this,
    )
}
