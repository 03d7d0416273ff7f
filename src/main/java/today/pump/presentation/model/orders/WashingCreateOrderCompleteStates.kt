package today.pump.presentation.model.orders

import invites.InviteCreateState
import ordercreation.OrderCreateState

/**
 * Класс, описывающий итоговые возможные результаты создания заявки.
 * @property state результат создания заявки
 * @property inviteState результат создания приглашения на оплату
 */
data class WashingCreateOrderCompleteStates(
    val state: OrderCreateState.Result,
    val inviteState: InviteCreateState.Result
)
