/*
 * Wraps an executed barrel command read from the barrel_command JSON key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class ExecutedBarrelCommandResponse(
        @field:SerializedName("barrel_command")
        val barrelCommand: BarrelCommandResponseModel
)
