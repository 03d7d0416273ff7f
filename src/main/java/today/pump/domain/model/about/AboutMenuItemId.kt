/*
 * A closed set of three singleton ids, so a when over them can be exhaustive.
 */
package today.pump.domain.model.about

sealed class AboutMenuItemId {

    object LegalInformation : AboutMenuItemId()
    object QuestAndAnswers : AboutMenuItemId()
    object AboutApplication : AboutMenuItemId()
}
