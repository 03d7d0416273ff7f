/*
 * Declares access to the activity component that an owner holds.
 */
package holder

import component.ActivityComponent

interface ComponentOwner {
    fun activityComponent(): ActivityComponent
}
