/*
 * Subclasses WebView without adding behavior and passes the context and a non-null attribute set
 * straight to it.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs)
