/*
 * Holds a service's id and title, plus whether it is selected.
 */
package today.pump.data.api.model

data class ServiceUiModel(
    val id: String,
    val title: String,
    val isSelected: Boolean,
)
