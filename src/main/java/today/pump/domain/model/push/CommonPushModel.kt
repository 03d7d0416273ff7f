/*
 * Holds one id string; as a data class, it compares by value.
 */
package today.pump.domain.model.push

data class CommonPushModel(
    val id: String
)
