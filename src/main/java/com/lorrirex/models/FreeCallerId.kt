/*
 * Holds a single free count, which defaults to zero when not supplied.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class FreeCallerId(
    val freeCount: Int = 0,
)
