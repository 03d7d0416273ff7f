package di

import events.EventReporter

/** What the SDK's parts share: the event reporter. */
class CoreComponent(private val eventReporter: EventReporter) {
    fun eventReporter(): EventReporter = eventReporter
}
