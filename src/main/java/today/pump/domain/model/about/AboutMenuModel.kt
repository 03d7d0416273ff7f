/*
 * Ties an about-menu entry id to its title string.
 */
package today.pump.domain.model.about

data class AboutMenuModel(
    val id: AboutMenuItemId,
    val title: String
)
