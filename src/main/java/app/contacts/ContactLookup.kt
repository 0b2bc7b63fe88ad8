/*
 * Looks up the device contact display name for a phone number through the contacts provider's
 * phone-lookup filter. It gives null when contacts permission is missing or nothing matches.
 */
package app.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract

import androidx.core.content.PermissionChecker

import com.lorrirex.CustomScreeningService

fun getContactName(phoneNumber: String?, context: Context = CustomScreeningService.callContext): String? {
    if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return null
    val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
    val c = context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)!!
    // Only the first matching row is read, and a negative column index yields null instead of a
    // failed read.
    val name = if (c.moveToFirst()) c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME).takeIf { it >= 0 }?.let { c.getString(it) } else null
    c.close(); return name
}
