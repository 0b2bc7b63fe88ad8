/*
 * Wraps the remote API for blocking numbers, call statistics, caller-ID lookups and per-call user
 * settings. Every request goes through executeRequest, which needs a network connection and a
 * stored token and yields the response text or null. Methods that return nothing launch on one
 * shared IO scope and pass results on through a callback or CallerIdWindowController. getCaller
 * and loadCallerUser instead block the calling thread while the request runs. Lookup results reach
 * CallerIdWindowController through processCaller, updateUser and its checked flag, and locally
 * loaded settings stand in when the server gives no usable body.
 */
package com.lorrirex.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.lorrirex.CustomScreeningService
import com.lorrirex.composecallerid.CallerIdWindowController
import com.lorrirex.models.Caller
import com.lorrirex.models.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.NetworkUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.contacts.loadUserSettings

class CallerApi {

    companion object {
        /**
         * With a SupervisorJob, one launched request that fails does not cancel the scope or the
         * other requests running in it.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.IO + job)
        /**
         * One client is shared by every request made through executeRequest.
         */
        private val httpClient = OkHttpClient()
        /**
         * addLast puts the reflective Kotlin adapter after any other adapter factories, so it
         * serves only as the fallback for Kotlin classes such as Caller and User.
         */
        private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

        private val callerAdapter = moshi.adapter(Caller::class.java)

        private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java)

        /**
         * Fire-and-forget POST of {"phoneNumber": ...}; the result is ignored and failures are
         * only logged inside executeRequest.
         */
        fun blockNumber(phoneNumber: String) {
            scope.launch {
                executeRequest(
                    "/user/block-number",
                    JSONObject().put("phoneNumber", phoneNumber).toString()
                )
            }
        }

        /**
         * The callback runs on an IO thread and only for a non-null body, so after a failed
         * request it is never called.
         */
        fun getBlockedNumbers(
            context: Context,
            callback: (body: String) -> Unit
        ) {
            scope.launch {
                val body = executeRequest(
                    "/user/blocked-numbers",
                    null,
                    context
                )

                if (body != null) {
                    callback(body)
                }
            }
        }

        /**
         * Fire-and-forget lookup. Uri.encode keeps "+" unescaped, so "+1 555" becomes "+1%20555"
         * in the path, and the direction goes in the query string as "in" or "out".
         */
        fun getCallerId(phoneNumber: String, isIncoming: Boolean) {

            val direction: String = if (isIncoming)
                "in"
            else
                "out"

            scope.launch {
                val body = executeRequest(
                    "/who-calls/" + Uri.encode(phoneNumber, "+") + "?type=" + direction
                )

                if (body != null) {
                    // A body that is not a caller's JSON is dropped like a failed request.
                    val caller = try { callerAdapter.fromJson(body) } catch (e: Exception) { null }

                    // An error field is only logged. If a caller object was parsed, it is still
                    // processed below.
                    if (caller?.error != null) {
                        Log.d("ScreeningApp", "Caller ID error: " + caller.error)
                    }

                    if (caller != null) {
                        // Overwrites whatever number the response carried with the one that was
                        // looked up.
                        caller.mobile = phoneNumber

                        CallerIdWindowController.processCaller(caller)
                    }
                }
            }
        }

        /**
         * Reports the outcome under key "a", either "fc_answer" or "fc_no_answer", together with
         * the phone number.
         */
        fun sendCallEventToStats(phoneNumber: String, pickedUp: Boolean, context: Context) {
            val status = if (pickedUp)
                "fc_answer"
            else
                "fc_no_answer"

            scope.launch {
                executeRequest(
                    "/stats",
                    JSONObject().put("a", status).put("phoneNumber", phoneNumber).toString(),
                    context
                )
            }
        }

        /**
         * Posts a fixed settings body. The log line below runs whether or not the request
         * succeeded.
         */
        fun setNoFreeCallerIdThisMonth() {
            scope.launch {
                executeRequest(
                    "/user/data",
                    "{\"settings\":{\"noFreeCallerIdThisMonth\":true}}"
                )
                Log.d("ScreeningApp", "Caller ID disabled")
            }
        }

        /**
         * Blocking version of getCallerId that returns the parsed caller. Unlike getCallerId, it
         * does not catch errors from fromJson and does not set mobile.
         */
        @Throws(IOException::class)
        fun getCaller(phoneNumber: String, isIncoming: Boolean, context: Context): Caller? {
            val direction: String = if (isIncoming)
                "in"
            else
                "out"

            val body = executeRequest(
                "/who-calls/" + Uri.encode(phoneNumber, "+") + "?type=" + direction,
                null,
                context
            )

            if (body != null) {
                return callerAdapter.fromJson(body)
            }

            return null
        }

        /**
         * Blocking. It takes the local fallback only when all three permissions are denied, so if
         * any one of them is granted, the server is asked.
         */
        fun loadCallerUser(phoneNumber: String, isIncoming: Boolean) {
            if (ContextCompat.checkSelfPermission(
                    CustomScreeningService.callContext,
                    Manifest.permission.READ_SMS
                ) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    CustomScreeningService.callContext,
                    Manifest.permission.READ_PHONE_NUMBERS
                ) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    CustomScreeningService.callContext,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The local settings stand in, and no request is sent.
                CallerIdWindowController.updateUser(loadUserSettings())
                CallerIdWindowController.checked = false
                return
            }

            val direction: String = if (isIncoming)
                "in"
            else
                "out"

            val body = executeRequest(
                "/user/call/" + Uri.encode(phoneNumber, "+") + "?direction=" + direction + "&caller="
            )

            if (body != null) {
                // A body that is not a user's JSON falls back to the local settings too.
                val user = try { userAdapter.fromJson(body) } catch (e: Exception) { loadUserSettings() }
                // The body "null" parses to null, so in that case neither server nor local
                // settings reach the window.
                if (user != null) {
                    CallerIdWindowController.updateUser(user)
                }
            } else {
                // A null body covers no network, no token and any request failure that
                // executeRequest swallowed.
                CallerIdWindowController.updateUser(loadUserSettings())
            }

            // Reached on every path.
            CallerIdWindowController.checked = false
        }

        /**
         * Mirrors blockNumber with the unblock path.
         */
        fun unblockNumber(phoneNumber: String) {
            scope.launch {
                executeRequest(
                    "/user/unblock-number",
                    JSONObject().put("phoneNumber", phoneNumber).toString()
                )
            }
        }

        // Sends an authorized GET, or a JSON POST when a body is given, to the path under the
        // "apiUrl" setting; returns the response text or null
        private fun executeRequest(
            path: String,
            jsonBody: String? = null,
            context: Context = CustomScreeningService.callContext
        ): String? {
            return try {
                // Without network it returns null before reading preferences or logging anything.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    return null
                }

                val sharedPreferences =
                    context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

                val token = sharedPreferences.getString("token", null)
                // The path is appended as-is, so each caller passes one starting with "/" and
                // carrying its own query string.
                val url = sharedPreferences.getString("apiUrl", "https://api.service.example") + path

                var responseText: String? = null

                // Without a token, no request is sent. The method logs a null result and returns
                // null.
                if (token != null) {
                    try {
                        // A null jsonBody selects a GET. Otherwise the same headers go with a POST
                        // of the JSON text.
                        val request = if (jsonBody == null) {
                            Request.Builder()
                                .header("Authorization", "Bearer " + token)
                                .url(url)
                                .build()
                        } else {
                            Request.Builder()
                                .header("Authorization", "Bearer " + token)
                                .url(url)
                                .post(jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
                                .build()
                        }

                        httpClient.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) {
                                // A non-2xx status becomes an IOException, which the outer catch
                                // turns into a null result.
                                throw IOException(response.toString())
                            }

                            // use closes the response after the whole body has been read into a
                            // string.
                            responseText = response.body!!.string()
                        }
                    } catch (e: Error) {
                        // Only Errors stop here. IOExceptions, including the one thrown for a bad
                        // status, pass to the outer catch.
                        Log.e("ScreeningApp", "Response error: $e")
                    }
                }

                Log.d("ScreeningApp", "API call result: " + responseText)
                // Holds the body text, or null if no token was stored.
                responseText
            } catch (e: IOException) {
                // Covers connection failures and bad statuses, and every such case yields null to
                // the caller.
                Log.e("ScreeningApp", "API call error: " + e)
                null
            }
        }
    }
}
