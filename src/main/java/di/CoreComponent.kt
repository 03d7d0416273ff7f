/*
 * Hands out the same event reporter on every call, and reporting settings default to enabled when
 * none are given.
 */
package di

import events.EventReporter

/** What the SDK's parts share: the event reporter and its settings. */
class CoreComponent(private val eventReporter: EventReporter, val reportingSettings: ReportingSettings = ReportingSettings()) {
    fun eventReporter(): EventReporter = eventReporter
}
