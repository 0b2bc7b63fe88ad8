/*
 * Holds the display preferences, with locale "en" and dark mode "default", plus caller and SMS
 * identification switches that all start false. Only the caller ID flags are var.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class Settings (
    val locale: String = "en",
    val darkMode: String = "default",
    var callerIdIncoming: Boolean = false,
    var callerIdOutgoing: Boolean = false,
    var callerIdDuringCall: Boolean = false,
    var callerIdStoredContacts: Boolean = false,
    val smsIdIncoming: Boolean = false,
    val smsIdStoredContacts: Boolean = false
)
