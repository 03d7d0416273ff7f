/*
 * Converts a SummaryResponse into a SummaryModel field by field, keeping the free-delivery count
 * only when the status allows it.
 */
package today.pump.domain.model

import today.pump.data.api.model.SummaryResponse

fun map(
    from: SummaryResponse,
    countOfFreeDeliveries: Int? = null,
    status: PumpOrderStatus? = null
): SummaryModel {
    // A null status is not in the excluded set, so status null with count 3 keeps 3, while
    // COMPLETED gives null.
    return SummaryModel(
        from.descriptionColor,
        from.valueColor,
        from.isBold,
        from.key,
        from.description,
        from.value,
        // Completed, canceled and unknown orders carry no free-delivery count
        countOfFreeDeliveries = if (status == PumpOrderStatus.COMPLETED
            || status == PumpOrderStatus.CANCELED
            || status == PumpOrderStatus.UNKNOWN
        ) {
            null
        } else {
            countOfFreeDeliveries
        }
    )
}
