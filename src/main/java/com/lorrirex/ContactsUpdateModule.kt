/*
 * Rewrites the name, postal address and company of one existing device contact from a JSON string
 * sent by JS, under the module name ContactsUpdate. updateContact parses the JSON and finds the
 * raw contact behind the given contact ID through getRawContactId. It then queues ContentProvider
 * operations in one list and applies them to the contacts provider with a single applyBatch call.
 * A section is touched only when its key is present in the JSON, and missing subfields inside a
 * present section are written as empty strings.
 */
package com.lorrirex

import android.content.ContentProviderOperation
import android.database.Cursor
import android.provider.ContactsContract
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.json.JSONObject

class ContactsUpdateModule internal constructor(
    private var reactContext: ReactApplicationContext
) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "ContactsUpdate"
    }

    /**
     * Returns, as text, the _ID of the first RawContacts row whose CONTACT_ID is id; callers use
     * it as a selection argument and a column value. A contact made of several raw contacts still
     * yields only one. On an empty result getInt throws, and the exception reaches the catch in
     * updateContact.
     */
    private fun getRawContactId(id: Int): String? {
        val projection = arrayOf(ContactsContract.RawContacts._ID)
        val where = ContactsContract.RawContacts.CONTACT_ID + "=?"
        val whereParams = arrayOf(id.toString())

        val rawContactCursor: Cursor? = reactContext.contentResolver
            .query(ContactsContract.RawContacts.CONTENT_URI, projection, where, whereParams, null);

        var rawContactId: Int?

        if (rawContactCursor != null) {
            // moveToNext from the initial position lands on the first row; its result is not
            // checked.
            rawContactCursor.moveToNext()
        }

        try {
            rawContactId = rawContactCursor?.getInt(rawContactCursor.getColumnIndex(ContactsContract.RawContacts._ID))
        } finally {
            // Closed even when getInt throws on an empty cursor.
            rawContactCursor?.close()
        }

        return rawContactId.toString()
    }

    /**
     * details must be a JSON object whose recordID parses as an Int, otherwise nothing changes.
     * Errors are logged and reject the promise; otherwise it resolves.
     */
    @ReactMethod
    fun updateContact(details: String, promise: Promise) {
        try {
            val contactDetailsJson: JSONObject = JSONObject(details)

            // getString also accepts a numeric recordID, returning 12 as "12".
            var contactID = if (contactDetailsJson.has("recordID")) contactDetailsJson.getString("recordID") else null

            // Without recordID no operation is built and the promise still resolves.
            if (contactID != null) {
                // A present address object replaces the stored postal data even when all its
                // subfields are missing, writing empty strings.
                val address = if (contactDetailsJson.has("address")) contactDetailsJson.getJSONObject(
                    "address"
                ) else null
                val street = if (address != null && address.has("streetAddress")) address.getString(
                    "streetAddress"
                ) else ""
                val postalCode = if (address != null && address.has("postalCode")) address.getString(
                    "postalCode"
                ) else ""
                val city = if (address != null && address.has("postOffice")) address.getString(
                    "postOffice"
                ) else ""

                // The same holds for name: a missing givenName or familyName becomes an empty
                // string, which overwrites the stored value.
                val name = if (contactDetailsJson.has("name")) contactDetailsJson.getJSONObject("name") else null
                val firstName = if (name != null && name.has("givenName")) name.getString("givenName") else ""
                val lastName = if (name != null && name.has("familyName")) name.getString("familyName") else ""

                // Only the presence of company matters; an empty string still replaces the
                // organization row.
                val company: String? = if (contactDetailsJson.has("company")) contactDetailsJson.getString("company") else null

                // The raw contact is resolved before any operation is built. A non-numeric
                // recordID or an unknown contact throws here, and nothing is written.
                val rawContactId: String? = getRawContactId(contactID.toInt())

                val updateOperations = ArrayList<ContentProviderOperation>()

                // The name is updated in place, matched by contact ID and the structured-name MIME
                // type. A contact with no such row gets no name, because an update adds no rows.
                if (name != null) {
                    val whereName = ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";

                    val nameOp = ContentProviderOperation
                        .newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(whereName, arrayOf(contactID, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                            firstName
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                            lastName
                        )
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, "")
                        .build()

                    updateOperations.add(nameOp)
                }

                // Postal rows are selected by raw contact ID, not by contact ID as the name row
                // is.
                if (address != null) {
                    val addrWhere =
                        ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.RAW_CONTACT_ID + " = ?"

                    val addrWhereParams = arrayOf(
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                        rawContactId
                    )

                    val delete = ContentProviderOperation
                        .newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(addrWhere, addrWhereParams)
                        .build()

                    // The delete is queued before the insert, and the batch runs in list order.
                    // All old addresses of this raw contact are removed, so exactly one new
                    // address remains. Without the delete, each call would add another address.
                    updateOperations.add(delete)

                    val newAddr = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(
                            ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, "")
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, "")
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                            street
                        )
                        .withValue(
                            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                            postalCode
                        )
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, "")
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, "")
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, city)
                        .build()

                    updateOperations.add(newAddr)
                }

                if (company != null) {
                    val companyWhere =
                        ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.RAW_CONTACT_ID + " = ?"
                    val companyWhereParams = arrayOf(
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                        rawContactId
                    )

                    val delete = ContentProviderOperation
                        .newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(companyWhere, companyWhereParams)
                        .build()

                    // The same delete-then-insert order as for the address leaves a single
                    // organization row holding the new company.
                    updateOperations.add(delete)

                    val newCompany = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, "")
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, "")
                        .build()

                    updateOperations.add(newCompany)
                }

                // All queued operations go to the contacts provider in one call. Example:
                // {"recordID":"12","company":"Shop"} queues only two operations, the organization
                // delete and insert for the raw contact of contact 12. A provider failure throws
                // and is caught below.
                reactContext.contentResolver.applyBatch(
                    ContactsContract.AUTHORITY,
                    updateOperations
                )
            }
            promise.resolve(null)
        } catch (e: Exception) {
            Log.e("lorrirex", "Error updating contact: $e")
            promise.reject("Error updating contact", e)
        }
    }

    /**
     * Empty; present only for JS event-emitter subscription calls.
     */
    @ReactMethod
    fun removeListeners(count: Double) {}

    @ReactMethod
    fun addListener(count: String?) {}

    companion object {
        private const val REQUEST_OPEN_EXISTING_CONTACT = 52942
    }
}
