/*
 * Holds a menu entry's title and the optional UI event attached to it.
 */
package today.pump.presentation.model.about

import events.UiEvent

data class AboutMenuUiModelV2(
    val title: String,
    val event: UiEvent?
)
