/*
 * Wash order cancellation reasons shown through the shared reason list classes. The adapter reads
 * each row's message and isSelected through the lambdas it passes on, and the diff callback
 * matches old and new rows by message.
 */
package cancelreason

import reasonlist.ReasonListAdapter
import reasonlist.ReasonListDiffCallback
import today.pump.presentation.model.washing.WashingCancellationReasonUiModel

/** The wash order cancel screen's reason list (see [ReasonListAdapter]). */
class CancellationReasonAdapter(onReasonSelected: (WashingCancellationReasonUiModel) -> Unit) :
    ReasonListAdapter<WashingCancellationReasonUiModel>({ it.message }, { it.isSelected }, onReasonSelected)

class CancellationReasonDiffCallback(
    oldItems: List<WashingCancellationReasonUiModel>,
    newItems: List<WashingCancellationReasonUiModel>,
) : ReasonListDiffCallback<WashingCancellationReasonUiModel>(oldItems, newItems, { it.message })
