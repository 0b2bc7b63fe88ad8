/*
 * Exposes call helpers to JS under the module name Caller: number formatting, block and unblock
 * requests, rolling block and caller-ID counts, answering and hanging up, placing calls and
 * opening the battery-optimization exemption screen. Blocking is delegated to BlockRepository and
 * answering or hanging up to CallControl. The companion keeps the last constructed module's
 * context so that static emitters can send onBlockNumber, onUnBlockNumber and onIncomingSMS events
 * to JS; before any module exists those events are dropped. Activities are launched through
 * startActivityTracked.
 */
package com.lorrirex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.core.content.PermissionChecker
import blocking.BlockRepository
import calls.CallControl
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.util.Calendar

class CallerModule internal constructor(reactContext: ReactApplicationContext?) :
	ReactContextBaseJavaModule(reactContext) {
	private var reactContext = reactContext;

	init {
		companionReactContext = reactContext
	}

	override fun getName(): String {
		return "Caller"
	}

	override fun getConstants(): Map<String, Any> {
		return HashMap()
	}

	/**
	 * Runs synchronously on the JS thread and returns its value directly. If formatting throws,
	 * the input is returned unchanged.
	 */
	@ReactMethod(isBlockingSynchronousMethod = true)
	private fun formatNumber(number: String): String {
		var phoneNumber = number;
		try {
			phoneNumber = PhoneNumberUtils.formatNumber(number, "FI")
		} catch (e: Exception) {

		}

		return phoneNumber;
	}

	@get:ReactMethod(isBlockingSynchronousMethod = true)
	val string: String
		get() = "Test"

	/**
	 * Does nothing when the module was built without a context.
	 */
	@ReactMethod
	fun loadBlocks() {
		val reactContext = this.reactContext
		if (reactContext != null) {
			BlockRepository.loadBlocks(reactContext)
		}
	}

	@ReactMethod
	fun blockNumber(number: String?) {
		BlockRepository.blockNumber(number, null)
	}

	/**
	 * Sums three monthly counters from the lorrirex preferences: this month and the two months
	 * before it. Each key joins the prefix, the year and the zero-based Calendar month with no
	 * separators.
	 */
	@ReactMethod(isBlockingSynchronousMethod = true)
	fun getBlockStatistics(): Int {
		val calendar = Calendar.getInstance()
		val month = calendar[Calendar.MONTH]
		val year = calendar[Calendar.YEAR]

		// Current month and the two months before it, wrapping over the year boundary
		val prevMonth = if (month == Calendar.JANUARY) Calendar.DECEMBER else month - 1
		// Example: in February of year Y, month is 1, so the previous month is 0 of year Y.
		// Because that is January, the month before it is 11 (December) of year Y-1.
		val prevYear = if (month == Calendar.JANUARY) year - 1 else year
		val prevMonth2 = if (prevMonth == Calendar.JANUARY) Calendar.DECEMBER else prevMonth - 1
		val prevYear2 = if (prevMonth == Calendar.JANUARY) prevYear - 1 else prevYear

		// Throws if the module was constructed with a null context.
		val context: Context = this.reactContext!!;

		// A month with no stored count adds 0.
		val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

		val countCurrent = sharedPreferences.getInt("blockCount" + year + "" + month, 0)
		val countPrev = sharedPreferences.getInt("blockCount" + prevYear + "" + prevMonth, 0)
		val countPrev2 = sharedPreferences.getInt("blockCount" + prevYear2 + "" + prevMonth2, 0)

		return countCurrent + countPrev + countPrev2
	}

	/**
	 * Same three-month sum as getBlockStatistics, read from the callerIdCount keys.
	 */
	@ReactMethod(isBlockingSynchronousMethod = true)
	fun getCallerIdStatistics(): Int {
		val calendar = Calendar.getInstance()
		val month = calendar[Calendar.MONTH]
		val year = calendar[Calendar.YEAR]

		// Current month and the two months before it, wrapping over the year boundary
		val prevMonth = if (month == Calendar.JANUARY) Calendar.DECEMBER else month - 1
		val prevYear = if (month == Calendar.JANUARY) year - 1 else year
		val prevMonth2 = if (prevMonth == Calendar.JANUARY) Calendar.DECEMBER else prevMonth - 1
		val prevYear2 = if (prevMonth == Calendar.JANUARY) prevYear - 1 else prevYear

		val context: Context = this.reactContext!!;

		val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)

		val countCurrent = sharedPreferences.getInt("callerIdCount" + year + "" + month, 0)
		val countPrev = sharedPreferences.getInt("callerIdCount" + prevYear + "" + prevMonth, 0)
		val countPrev2 = sharedPreferences.getInt("callerIdCount" + prevYear2 + "" + prevMonth2, 0)

		return countCurrent + countPrev + countPrev2
	}

	@ReactMethod
	fun unblockNumber(number: String?) {
		BlockRepository.unblockNumber(number, null)
	}

	@ReactMethod
	fun removeListeners(count: Double) {}

	@ReactMethod
	fun addListener(count: String?) {}

	@ReactMethod
	fun incomingCallAnswer() {
		Log.e("lorrirex", "ANSWER")
		CallControl.answer()
	}

	@ReactMethod
	fun ongoingCallHangup() {
		Log.e("lorrirex", "HANGUP")
		CallControl.hangup()
	}

	/**
	 * Opens the system dialog that asks to exempt the com.lorrirex package from battery
	 * optimization. Throws if no activity is current.
	 */
	@ReactMethod
	fun openBatteryOptimization() {
		val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:com.lorrirex"))
		startActivityTracked(MainActivity.currentActivity!!, intent)
	}

	/**
	 * True means the package is already exempt. With a null context the cast to PowerManager
	 * throws.
	 */
	@ReactMethod(isBlockingSynchronousMethod = true)
	fun getBatteryOptimizationStatus(): Boolean {
		val powerManager = this.reactContext?.getSystemService(Context.POWER_SERVICE) as PowerManager

		return powerManager.isIgnoringBatteryOptimizations("com.lorrirex");
	}

	/**
	 * ACTION_CALL places the call immediately and needs CALL_PHONE, so the permission is checked
	 * first. Without a context, the permission or a current activity, nothing happens.
	 */
	@ReactMethod
	private fun makeCall(number: String) {
		val context: Context? = this.reactContext

		if (context != null && PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
			// Trimming characters <= ' ' strips spaces and control characters from both ends, so "
			// 123\n" becomes tel:123.
			val uri: Uri? = Uri.parse("tel:" + number.trim({ it <= ' ' }));
			val activity = MainActivity.currentActivity

			if (activity != null) {
				val intent = Intent(Intent.ACTION_CALL, uri);

				startActivityTracked(activity, intent)
			}
		} else {
			return
		}
	}

	companion object {
		private var incomingCall: Callback? = null
		private var incomingSMS: Callback? = null

		@JvmStatic
		fun onBlockNumber(number: String?) {
			emitBlockNumber(number)
		}

		@JvmStatic
		fun onUnBlockNumber(number: String?) {
			emitUnblockNumber(number)
		}

		/**
		 * Set by every constructor, so the most recent module's context is used. It is separate
		 * from CallLogModule's field of the same name.
		 */
		@get:JvmName("getReactContext")
		var companionReactContext: ReactApplicationContext? = null
			private set

		/**
		 * Each emit function looks up the JS device emitter on the stored context and sends its
		 * event only when both exist.
		 */
		fun emitBlockNumber(number: String?) {
			val context: ReactContext? = companionReactContext
			if (context != null) {
				val emitter: RCTDeviceEventEmitter? = context.getJSModule<RCTDeviceEventEmitter?>(RCTDeviceEventEmitter::class.java)

				if (emitter != null) {
					emitter.emit("onBlockNumber", number)
				}
			}
		}

		fun emitIncomingSMS(params: WritableMap?) {
			if (companionReactContext == null) return

			val context: ReactContext? = companionReactContext
			if (context != null) {
				val emitter: RCTDeviceEventEmitter? = context.getJSModule<RCTDeviceEventEmitter?>(RCTDeviceEventEmitter::class.java)

				if (emitter != null) {
					emitter.emit("onIncomingSMS", params)
				}
			}
		}

		fun emitUnblockNumber(number: String?) {
			val context: ReactContext? = companionReactContext
			if (context != null) {
				val emitter: RCTDeviceEventEmitter? = context.getJSModule<RCTDeviceEventEmitter?>(RCTDeviceEventEmitter::class.java)

				if (emitter != null) {
					emitter.emit("onUnBlockNumber", number)
				}
			}
		}

		// Starts the activity after reporting the intent to the SafeDK ad click detection
		@JvmStatic
		fun startActivityTracked(
			activity: Activity,
			intent: Intent?
		) {
			Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
			// A null intent stops after the log line, so nothing is reported or started.
			if (intent == null) return

			BrandSafetyUtils.detectAdClick(
				intent,
				"com.facebook.react"
			)
			activity.startActivity(intent)
		}
	}
}
