/*
 * Kotlin shortcuts over DisplayUtils.dpToPx; the View form truncates toward zero to whole pixels.
 */
package unnamed

import android.content.Context
import android.view.View

internal fun Context.dp(value: Int): Float = DisplayUtils.dpToPx(this, value.toFloat())

internal fun View.dp(value: Float): Int = DisplayUtils.dpToPx(context, value).toInt()
