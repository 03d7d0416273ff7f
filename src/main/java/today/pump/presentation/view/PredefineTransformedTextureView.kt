/*
 * Reads a transform type from XML attributes and exposes it as a public field, together with a
 * random generator and three spare integer fields. It adds no drawing or layout logic to
 * TextureView.
 */
package today.pump.presentation.view

import today.pump.R
import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import java.util.Random

class PredefineTransformedTextureView(
    context: Context,
    attrs: AttributeSet?
) :
    TextureView(context, attrs, 0) {

    // Transform type read from the attributes; 8 when it is missing or out of range
    @JvmField
    var transformType = 8

    /**
     * The generator is seeded from this instance's hash code, so two instances with the same hash
     * produce the same sequence.
     */
    @JvmField
    val random = Random(hashCode().toLong())

    init {
        // A view created without attributes keeps transformType at 8.
        attrs?.apply {
            context.obtainStyledAttributes(attrs, R.styleable.PredefineTransformedTextureView, 0, 0).apply {
                // Values 1 to 7 are kept as they are. The default 0, any negative value and
                // anything above 7 all become 8.
                transformType = when (getInt(R.styleable.PredefineTransformedTextureView_transformType, 0)) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    6 -> 6
                    7 -> 7
                    else -> 8
                }
                recycle()
            }
        }
    }

    @JvmField
    var spareA: Int = 0

    @JvmField
    var spareB: Int = 0

    @JvmField
    var spareE: Int = 0
}
