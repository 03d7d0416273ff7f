package events

/**
 * An event a UI model carries for its view to send on (a click on a list or menu entry).
 */
interface UiEvent
