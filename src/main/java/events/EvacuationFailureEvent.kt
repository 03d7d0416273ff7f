package events

/** What the evacuation-cancelled screen asks for. */
sealed interface EvacuationFailureEvent {
    /** Continue: back to the main screen. */
    data object ContinueClicked : EvacuationFailureEvent
}
