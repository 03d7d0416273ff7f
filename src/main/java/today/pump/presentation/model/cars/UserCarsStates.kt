/*
 * Pairs the car-list state with the delete-car state in one immutable data-class value.
 */
package today.pump.presentation.model.cars

import deletecar.DeleteCarContract
import usercars.CarsContract

data class UserCarsStates(
    val state: CarsContract.CarsState,
    val deleteCarState: DeleteCarContract.DeleteCarState
)
