package l30

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar over steps of type [T]; the subclasses fix the step type. */
open class SeekBarBase<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatSeekBar(context, attrs, defStyleAttr)
