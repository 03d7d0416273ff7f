package utils

import android.content.Context
import kotlin.math.roundToInt

/** [value] density-independent pixels in pixels, rounded. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()
