/*
 * Specialises the shared reason-list adapter and diff callback for evacuation reasons. Rows show
 * message, selection comes from isSelected, and the diff matches reasons by message, so two
 * reasons with the same message count as one row.
 */
package jv

import reasonlist.ReasonListAdapter
import reasonlist.ReasonListDiffCallback
import today.pump.presentation.model.evacuation.EvacuationCancellationReasonUiModel

/** The evacuation cancel screen's reason list (see [ReasonListAdapter]). */
class ReasonsAdapter(onReasonSelected: (EvacuationCancellationReasonUiModel) -> Unit) :
    ReasonListAdapter<EvacuationCancellationReasonUiModel>({ it.message }, { it.isSelected }, onReasonSelected)

class ReasonsDiffCallback(
    oldItems: List<EvacuationCancellationReasonUiModel>,
    newItems: List<EvacuationCancellationReasonUiModel>,
) : ReasonListDiffCallback<EvacuationCancellationReasonUiModel>(oldItems, newItems, { it.message })
