/*
 * Builds a User from the app's private "lorrirex" shared preferences. Most flags are stored as
 * strings and count as true only when they equal exactly "true", with a per-key default when the
 * key is absent. Network availability is always set to false.
 */
package app.contacts

import android.content.Context

import com.lorrirex.CustomScreeningService
import com.lorrirex.models.Subscription
import com.lorrirex.models.User

fun loadUserSettings(): User {
    val sharedPreferences = CustomScreeningService.callContext.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)
    val user = User()
    user.safety.blockInternational = sharedPreferences.getString("blockInternational", "false") == "true"
    val intlList = sharedPreferences.getString("blockInternationalList", "") ?: ""
    // An empty stored list becomes a one-element list holding an empty string, not an empty list;
    // otherwise entries are split on commas, so "44,49" gives ["44", "49"].
    user.safety.blockInternationalList = if (intlList == "") listOf("") else intlList.split(",")
    user.safety.blockUnknown = sharedPreferences.getString("blockUnknown", "false") == "true"
    user.safety.blockSecret = sharedPreferences.getString("blockSecret", "false") == "true"
    user.safety.blockNotInContacts = sharedPreferences.getString("blockNotInContacts", "false") == "true"
    user.safety.addNoteToCallTab = sharedPreferences.getString("addNoteToCallTab", "false") == "true"
    user.safety.reportAfterCall = sharedPreferences.getString("reportAfterCall", "false") == "true"
    user.safety.numberRecognition = sharedPreferences.getString("numberRecognition", "true") == "true"
    user.settings.callerIdIncoming = sharedPreferences.getString("callerIdIncoming", "true") == "true"
    user.settings.callerIdOutgoing = sharedPreferences.getString("callerIdOutgoing", "true") == "true"
    user.settings.callerIdDuringCall = sharedPreferences.getString("callerIdDuringCall", "true") == "true"
    user.settings.callerIdStoredContacts = sharedPreferences.getString("callerIdStoredContacts", "true") == "true"
    user.subscription = Subscription()
    // Inverted flag: hasCallerId is true only when noSubscription holds exactly "false"; an absent
    // key defaults to "true", which gives false.
    user.subscription!!.hasCallerId = sharedPreferences.getString("noSubscription", "true") == "false"
    user.hasInternet = false
    return user
}
