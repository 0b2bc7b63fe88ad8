/*
 * Holds the subscription type, the expiry text and the feature flags, empty or false by default.
 * Only hasCallerId can be changed in place.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class Subscription (
    val type: String = "",
    val expires: String = "",
    val hasSearch: Boolean = false,
    var hasCallerId: Boolean = false,
    val noAds: Boolean = false,
    val multipleLogins: Boolean = false
)
