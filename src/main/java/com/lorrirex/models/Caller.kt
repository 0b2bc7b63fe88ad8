/*
 * Holds one caller record for a queried phone number, with an optional error text and details that
 * default to null when omitted.
 */
package com.lorrirex.models

import androidx.annotation.Keep

/**
 * Mobile, name, title, callerIdText, photoUrl, countryCode and isBlocked are mutable after
 * construction; isBlocked defaults to false.
 */
@Keep
data class Caller(
    val error: String? = null,
    val id: String? = null,
    val contactType: String? = null,
    var mobile: String? = null,
    var name: String? = null,
    val address: Address? = null,
    val companyName: String? = null,
    val ownerName: String? = null,
    var title: String? = null,
    var callerIdText: String? = null,
    val customerType: String? = null,
    var photoUrl: String? = null,
    val queriedPhoneNumber: String? = null,
    var countryCode: String?=null,
    var isBlocked: Boolean = false,
)
