package screenstate

/** The app-wide holder that MainActivity is handed. */
class StateHolder
