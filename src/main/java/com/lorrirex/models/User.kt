package com.lorrirex.models

import androidx.annotation.Keep

/**
 * The signed-in user as the server returns it for a call, or as loadUserSettings builds it from
 * the stored settings.
 */
@Keep
data class User(
    val safety: Safety = Safety(),
    val settings: Settings = Settings(),
    var subscription: Subscription? = null,
    val contact: Caller? = null,
    val hasContact: Boolean = false,
    var hasInternet: Boolean = false,
    val freeCallerId: FreeCallerId = FreeCallerId(),
)
