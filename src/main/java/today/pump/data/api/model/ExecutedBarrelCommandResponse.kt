package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The executed command is held in one non-nullable field.
 */
data class ExecutedBarrelCommandResponse(
        @field:c_2("barrel_command")
        val barrelCommand: BarrelCommandResponseModel
)
