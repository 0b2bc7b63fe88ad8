/*
 * Holds optional phone and mobile numbers, both defaulting to null.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class BlockModel(
    val phone: String?=null,
    val mobile: String?=null,
)
