/*
 * The state and actions of the wash appointment screen, shared by its store and its view.
 */
package washingappointment

import today.pump.presentation.model.washing.WashOptionUiModel
import today.pump.presentation.model.washing.WashingCheckoutArgumentsModel
import today.pump.domain.model.wash.WashOptionsModel

/**
 * The wash appointment screen: the wash's options, and the chosen one's title, total price and
 * description. [eventToDispatch] is what the next button sends; null leaves it doing nothing.
 */
data class WashingAppointmentState(
    val washOptions: List<WashOptionUiModel>,
    val hasService: Boolean,
    val title: String?,
    val totalPrice: String?,
    val description: String?,
    val showDescription: Boolean,
    val eventToDispatch: WashingAppointmentAction?,
)

/**
 * Actions the view sends: OptionSelected goes to the store; the other two go to navigation.
 */
sealed interface WashingAppointmentAction {
    /**
     * Carries the whole option model; the store matches options only by its id.
     */
    data class OptionSelected(val model: WashOptionsModel) : WashingAppointmentAction
    data object BackClicked : WashingAppointmentAction
    /** Next: the wash checkout with the car, the wash and the chosen options. */
    data class OpenCheckout(val args: WashingCheckoutArgumentsModel) : WashingAppointmentAction
}
