/*
 * Holds an optional street address, postal code and post office.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class Address(
    val streetAddress: String? = null,
    val postalCode: String? = null,
    val postOffice: String? = null
)
