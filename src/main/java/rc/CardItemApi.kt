/*
 * A card row's title, subtitle, accessory, loading flag, click handler and optional Int image,
 * applied on render.
 */
package rc

interface CardItemApi {
    var title: String
    var subtitle: String
    var accessoryType: AccessoryType
    var loading: Boolean
    var onClick: () -> Unit
    var image: Int?

    fun render()

    enum class AccessoryType {
        None,
        Checkmark,
        Arrow,
    }
}
