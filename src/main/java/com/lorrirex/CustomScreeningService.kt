/*
 * Screens each call the platform hands to this service and decides whether to block it and whether
 * to show the caller ID window or a notification. onScreenCall writes per-call facts into
 * companion fields and static fields of CallerIdWindowController, then finishes on a background
 * coroutine. That coroutine looks up the caller, runs the block check, answers the platform and
 * calls showCallerIdWindow. showCallerIdWindow and onCallStateChanged read that shared state
 * afterwards, so they reflect whichever call was screened last. Monthly counters live in the
 * "lorrirex" preferences under keys ending in the year and zero-based month.
 */
package com.lorrirex

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallScreeningService
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import com.lorrirex.api.Analytics
import com.lorrirex.api.CallerApi
import com.lorrirex.composecallerid.CallerIdWindowController
import blocking.BlockRepository
import com.lorrirex.models.Caller
import overlay.CallType
import overlay.UserPlan
import notifications.CallNotifier
import app.contacts.getContactName
import app.contacts.loadUserSettings
import countries.CountryCodes
import countries.CountryNames
import countries.Translations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.Calendar

class CustomScreeningService : CallScreeningService() {
    /**
     * A SupervisorJob keeps one failed screening coroutine from cancelling the scope, so later
     * calls can still launch.
     */
    private val job = SupervisorJob();
    private val scope = CoroutineScope(Dispatchers.Default + job);

    init {
        // callContext is set only when the platform builds the service, so showCallerIdWindow and
        // incrementCallerIdCount, which read it without an isInitialized check, need an instance
        // to exist first.
        callContext = this
    }

    @SuppressLint("MissingPermission")
    override fun onScreenCall(callDetails: Call.Details) {
        // A new controller is built for each screened call and replaces the previous one, so
        // dismissCallerIdWindow hides the window of the latest call.
        callerIdWindowController = CallerIdWindowController(this);

        Log.d("lorrirex", "CUSTOM SCREENING SERVICE CALL");

        Log.d("lorrirex", "******* " + callDetails.callerDisplayName)

        val calendar: Calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the suffix is the year digits followed by 0 for January
        // up to 11 for December.
        val yearMonth: String = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH);
        val sharedPreferences: SharedPreferences = getSharedPreferences("lorrirex", Context.MODE_PRIVATE);

        authToken = sharedPreferences.getString("token", null);
        // The flag is true only when the stored string is exactly "true"; a missing key reads as
        // false.
        isNoFreeCallerIdThisMonth = sharedPreferences.getString("noFreeCallerIdThisMonth", "false") == "true";
        val idMonth: String? = sharedPreferences.getString("callerIdFreeMonth", yearMonth);
        val callerFreeIdForMonth: Int? = sharedPreferences.getString("callerIdFreeCount", "3")?.let { Integer.parseInt(it) };
        // This month's block counter is read here and written back below only when an incoming
        // call is blocked.
        val blockCount: Int = sharedPreferences.getInt("blockCount" + yearMonth, 0);

        val hasId: Boolean = idMonth == yearMonth;

        // Placeholder state until the lookup replaces it: an unknown number type and a translated
        // "gettingContact" name.
        CallerIdWindowController.numberType = CallType.UNKNOWN_NUMBER;
        CallerIdWindowController.caller = Caller(name = Translations.translate("gettingContact"));

        CallerIdWindowController.checked = true;

        val incoming = callDetails.callDirection == Call.Details.DIRECTION_INCOMING;
        isIncomingCall = incoming;

        // Outgoing calls pass through screening too; they are only logged here, and isCallBlocked
        // below can never be true for them.
        if (!incoming) {
            Analytics.logEvent("Call_made");
        }

        // The platform answer is sent from inside this coroutine, after the lookup and the block
        // check have run on Dispatchers.Default.
        scope.launch {
            var callerPhoneNumber: String?;

            if (callDetails.handle != null) {
                callerPhoneNumber = callDetails.handle.schemeSpecificPart;

                // a stored test number replaces the real one
                var testPhoneNumber: String? = sharedPreferences.getString("testPhoneNumber", "");
                if (testPhoneNumber !== "" && testPhoneNumber != null && testPhoneNumber.length > 0) {
                    callerPhoneNumber = testPhoneNumber;
                }

                CallerIdWindowController.number = callerPhoneNumber;

                // The plan, the user's safety settings and the caller id used below are all read
                // from CallerIdWindowController after this call returns.
                CallerApi.loadCallerUser(callerPhoneNumber ?: "", incoming);
            } else {
                // With no handle there is no number to look up, so an empty Caller is processed
                // and the number is null for this call and for the block and contact checks.
                CallerIdWindowController.number = null;
                CallerIdWindowController.updateUser(loadUserSettings())
                CallerIdWindowController.processCaller(Caller());
                callerPhoneNumber = null;
            }

            // A caller counts as a contact when the lookup gave it an id or the phonebook has a
            // name for the number; with no number the phonebook is asked about null.
            var hasContact = CallerIdWindowController.caller.id != null ||
                    getContactName(callerPhoneNumber) !== null;

            var blocked: Boolean
            // Only PRO_USER runs the block rules; on any other plan blocked stays false and the
            // call is allowed.
            if (CallerIdWindowController.subscriptionType === UserPlan.PRO_USER) {
                var blockSecret = CallerIdWindowController.user.safety.blockSecret;
                var blockInternational = CallerIdWindowController.user.safety.blockInternational;
                var blockInternationalList = CallerIdWindowController.user.safety.blockInternationalList
                // The country list goes through JSONArray and is handed on as its JSON text form.
                var internationalCountries = JSONArray(blockInternationalList).toString();
                var blockNoCaller = CallerIdWindowController.user.safety.blockNotInContacts;
                var blockUnknown = CallerIdWindowController.user.safety.blockUnknown;

                blocked = BlockRepository.isBlocked(
                    callerPhoneNumber,
                    blockSecret,
                    blockInternational,
                    internationalCountries,
                    blockNoCaller,
                    blockUnknown,
                    hasContact,
                    callContext
                )
            } else {
                blocked = false
            }
            // Blocking applies only to incoming calls.
            isCallBlocked = incoming && blocked;

            // The caller record keeps the unfiltered result, so an outgoing call that matches a
            // rule is marked blocked though it is not disallowed.
            CallerIdWindowController.caller.isBlocked = blocked;
            if (isCallBlocked) {
                Analytics.logEvent("CallerID_call_blocked");
                // Writes the value read at the start plus one; apply saves asynchronously.
                sharedPreferences.edit().putInt("blockCount" + yearMonth, blockCount + 1).apply();
            }

            // A blocked call keeps its call log entry only if addNoteToCallTab is on and its
            // system notification only if reportAfterCall is on; an allowed call skips neither.
            // Example: blocked, addNoteToCallTab false, reportAfterCall true gives skipCallLog
            // true and skipNotification false.
            var response: CallResponse = CallResponse.Builder()
                .setDisallowCall(isCallBlocked)
                .setSkipCallLog(isCallBlocked && !CallerIdWindowController.user.safety.addNoteToCallTab)
                .setSkipNotification(isCallBlocked && !CallerIdWindowController.user.safety.reportAfterCall)
                .build();

            // The answer goes out before the window step; showCallerIdWindow checks isCallBlocked,
            // so a blocked call never gets a window.
            respondToCall(callDetails, response);
            showCallerIdWindow()

            if (isCallBlocked) {
                CallLogModule.emitAddBlockInBackground(callerPhoneNumber);
            }

            if (isCallBlocked) {
                if (CallerIdWindowController.user.safety.reportAfterCall) {
                    Log.d("lorrirex", "Creating a blocked number notification");
                    // The title falls back from the phonebook name to the raw number to the
                    // translated hidden-number text; the last argument tells the notifier whether
                    // the plan is PRO_USER.
                    CallNotifier.showNotification(
                        callContext,
                        CallNotifier.getBlockedChannelId(),
                        getContactName(callerPhoneNumber) ?: callerPhoneNumber ?: Translations.translate("hiddenNumber"),
                        callerPhoneNumber,
                        CallerIdWindowController.subscriptionType === UserPlan.PRO_USER
                    );
                }
            }
        }
    }

    companion object {
        lateinit var callContext: Context
        lateinit var callerIdWindowController: CallerIdWindowController

        var authToken: String? = null;
        var isCallBlocked = false;
        public var isNoFreeCallerIdThisMonth = true;
        public var isIncomingCall = false;

        /**
         * Decides on the main thread whether to show the window, using state set by onScreenCall.
         * Number recognition must be on, a token present and the call not blocked. Incoming PRO
         * calls follow callerIdIncoming and skip phonebook contacts unless callerIdStoredContacts
         * is on. Outgoing calls show only on non-FREE plans with callerIdOutgoing. Example: a free
         * user, incoming, with a token and numberType UNKNOWN_NUMBER gets true. The window also
         * needs phone permission, overlay permission and no window already visible.
         */
        @SuppressLint("MissingPermission")
        @RequiresApi(Build.VERSION_CODES.O)
        public suspend fun showCallerIdWindow() {
            withContext(Dispatchers.Main) {
                val numberRecognition: Boolean =
                    CallerIdWindowController.user.safety.numberRecognition;
                var shouldShowCallerId: Boolean = false;

                if (numberRecognition) {
                    if (authToken !== null && !isCallBlocked) {
                        if (isIncomingCall == true) {
                            if (CallerIdWindowController.subscriptionType === UserPlan.PRO_USER) {
                                shouldShowCallerId =
                                    CallerIdWindowController.user.settings.callerIdIncoming &&
                                            (CallerIdWindowController.numberType !== CallType.PHONEBOOK_CONTACT ||
                                                    CallerIdWindowController.user.settings.callerIdStoredContacts)
                            } else if (CallerIdWindowController.user.contact != null ||
                                (!isNoFreeCallerIdThisMonth &&
                                        (CallerIdWindowController.numberType === CallType.UNLOCKABLE_CONTACT || CallerIdWindowController.numberType === CallType.NO_FREE_IDS_LEFT)
                                        ) ||
                                CallerIdWindowController.numberType === CallType.UNLISTED_NUMBER ||
                                CallerIdWindowController.numberType === CallType.UNKNOWN_NUMBER
                            ) {
                                shouldShowCallerId = true;
                            } else {
                                shouldShowCallerId = false;
                            }
                        } else if (CallerIdWindowController.subscriptionType !== UserPlan.FREE_USER) {
                            shouldShowCallerId = CallerIdWindowController.user.settings.callerIdOutgoing
                        }
                    }
                }

                var hasPhoneStatePermissions: Boolean;

                // Above API 29 (Q) READ_PHONE_NUMBERS is checked; on 29 and below,
                // READ_PHONE_STATE is checked.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    var result = PermissionChecker.checkSelfPermission(
                        callContext,
                        Manifest.permission.READ_PHONE_NUMBERS
                    )
                    // Only PERMISSION_GRANTED counts; an app-op denial does not.
                    hasPhoneStatePermissions = result == PermissionChecker.PERMISSION_GRANTED;
                } else {
                    var result = PermissionChecker.checkSelfPermission(
                        callContext,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    hasPhoneStatePermissions = result == PermissionChecker.PERMISSION_GRANTED;
                }

                val overlaysAvailable = Settings.canDrawOverlays(callContext);
                // The visible check keeps a second show from stacking another window during the
                // same call.
                if (shouldShowCallerId &&
                    !CallerIdWindowController.visible &&
                    hasPhoneStatePermissions &&
                    overlaysAvailable
                ) {
                    callerIdWindowController.show();
                }
            }
        }

        /**
         * Adds one to the counter under "callerIdCount" plus year plus zero-based month, so each
         * month counts from 0 on a fresh key.
         */
        fun incrementCallerIdCount() {
            val calendar: Calendar = Calendar.getInstance();
            val year: Int = calendar.get(Calendar.YEAR);
            val month: Int = calendar.get(Calendar.MONTH);

            val sharedPreferences: SharedPreferences =
                callContext.getSharedPreferences("lorrirex", Context.MODE_PRIVATE);
            val callerIdCount: Int = sharedPreferences.getInt("callerIdCount" + year + month, 0);

            val editor: SharedPreferences.Editor = sharedPreferences.edit();
            editor.putInt("callerIdCount" + year + month, callerIdCount + 1);
            editor.apply();
        }

        /**
         * The controller exists only after a call has been screened in this process; before that,
         * this does nothing.
         */
        fun dismissCallerIdWindow(){
            if(::callerIdWindowController.isInitialized){
                callerIdWindowController.hide()
            }
        }

        /**
         * Only an incoming call in the "RINGING" state posts a notification. A free user called
         * from a phonebook contact gets none.
         */
        fun onCallStateChanged(state: String) {
            if (CustomScreeningService.isIncomingCall && state == "RINGING") {
                if (CallerIdWindowController.numberType === CallType.PHONEBOOK_CONTACT && CallerIdWindowController.subscriptionType === UserPlan.FREE_USER) {
                    return;
                }

                val countryCode: String? = CountryCodes.regionFor(CallerIdWindowController.number);
                val countryName: String? = if(countryCode !== null) CountryNames.getCountryName(countryCode) else null;

                // The first matching case wins: hidden when there is no number, then frequent
                // caller, then the country for any region other than "fi" with a known name, then
                // free-find when the user has a contact, then the caller's name, then no-contact
                // text. Example: a frequent caller from abroad gets the frequentCaller text,
                // because that case is checked before the country.
                val body = if(CallerIdWindowController.number === null){
                    Translations.translate("notification.hidden");
                } else if(CallerIdWindowController.numberType === CallType.FREQUENT_CALLER){
                    Translations.translate("frequentCaller");
                } else if(countryCode != "fi" && countryName !== null){
                    Translations.translate("notification.country").replace("{country}", countryName);
                } else if(CallerIdWindowController.user.hasContact){
                    Translations.translate("notification.freeFind");
                } else if(CallerIdWindowController.caller.name !== null){
                    CallerIdWindowController.caller.name;
                } else {
                    Translations.translate("notification.noContact");
                }

                // No notification is posted if no service instance has set callContext in this
                // process.
                if(::callContext.isInitialized){
                    CallNotifier.showNotification(
                        callContext,
                        CallNotifier.getIncomingChannelId(),
                        body!!,
                        CallerIdWindowController.number,
                        CallerIdWindowController.subscriptionType === UserPlan.PRO_USER
                    );
                }
            }
        }
    };
}
