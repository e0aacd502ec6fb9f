@file:JvmName("DimensionUtils")

package common

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
