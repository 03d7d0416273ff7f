/*
 * Runs as a suspend function over a coroutine scope. It reads the intent through PushMessageParser
 * and starts an ACTION_VIEW for a social-link strategy. Any other result does nothing here.
 */
package mainscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import push.PushMessageParser
import today.pump.data.models.push.MessageHandleStrategy

/**
 * The part of a new intent's handling that needs no signed-in user: a social-link push opens its
 * link in a browser, as it does when the push starts the activity.
 */
class NewIntentTask(
    private val activity: Activity,
    private val intent: Intent,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null for an intent without extras, for an unknown type, or for a social link that lacks
        // its payload.
        val strategy = PushMessageParser.parseStrategy(intent)
        if (strategy is MessageHandleStrategy.SocialLink) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strategy.socialLink)))
        }
    }
}
