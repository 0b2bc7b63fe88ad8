/*
 * Holds the call-blocking and call-handling switches, all false by default. The international list
 * defaults to a single empty string rather than an empty list. The var fields can be changed in
 * place, while the val fields change only through copy.
 */
package com.lorrirex.models

import androidx.annotation.Keep

@Keep
data class Safety (
    var blockInternational: Boolean = false,
    var blockInternationalList: List<String> = listOf(""),
    var blockUnknown: Boolean = false,
    var blockSecret: Boolean = false,
    val blockScams: Boolean = false,
    val blockBusiness: Boolean = false,
    var blockNotInContacts: Boolean = false,
    var addNoteToCallTab: Boolean = false,
    var reportAfterCall: Boolean = false,
    var numberRecognition: Boolean = false,
    val extraordinaryAmount: Boolean = false,
    val narrowCompanySearch: Boolean = false
)
