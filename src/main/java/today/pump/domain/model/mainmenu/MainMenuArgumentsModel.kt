/*
 * Bundles a drawer strategy with an optional new-order kind so they can be passed as one
 * Parcelable.
 */
package today.pump.domain.model.mainmenu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.domain.model.DrawerScreenStrategy

@Parcelize
data class MainMenuArgumentsModel(
    val strategy: DrawerScreenStrategy,
    val mainMenuAddNewOrderModel: MainMenuAddNewOrder? = null
) : Parcelable
