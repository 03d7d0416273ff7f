/*
 * A closed set of two alert page kinds, each with its own title.
 */
package today.pump.presentation.model.orders

sealed class AlertsPage {
    /**
     * Both subclasses override this, so any page can be read for its title without a type check.
     */
    abstract val title: String
    data class NotificationsPage(override val title: String) : AlertsPage()
    data class PromoActionsPage(override val title: String) : AlertsPage()
}
