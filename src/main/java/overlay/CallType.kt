package overlay

/**
 * What the caller-ID window knows about the number of the current call.
 */
enum class CallType {
    UNKNOWN_NUMBER,
    UNLISTED_NUMBER,
    PHONEBOOK_CONTACT,
    FRAUD,
    INTERNATIONAL_NUMBER,
    FREQUENT_CALLER,
    SPONSORED_CONTACT,
    KNOWN_CONTACT,
    UNLOCKABLE_CONTACT,
    NO_FREE_IDS_LEFT
}
