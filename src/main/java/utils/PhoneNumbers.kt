package utils

/**
 * Digits with an optional leading "+" and the usual separators (spaces, dashes, dots, brackets) are
 * a phone number; an alphanumeric sender name such as "BANK" is not.
 */
fun isPhoneNumber(address: String?): Boolean =
    address != null && Regex("""\+?[\d\s().-]*\d[\d\s().-]*""").matches(address)
