/*
 * Shows a draggable caller-ID card in a system overlay window drawn with Compose, and decides
 * which kind of card the incoming number gets. Shared Compose state lives in the companion
 * `WindowState`: `updateUser` stores the user and derives the plan, then `processCaller`
 * classifies the caller into a `CallType` and publishes it for `CallerIdWindow` to read. The
 * constructor builds a `ComposeView` with its own `Recomposer` and lifecycle owner, because an
 * overlay has no Activity to supply them. `show` adds the view at the saved position, drags move
 * it and persist the new spot, and `hide` removes it on the next layout pass.
 */
package com.lorrirex.composecallerid

import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.compositionContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.lorrirex.CallerModule
import com.lorrirex.CustomScreeningService
import com.lorrirex.models.Caller
import com.lorrirex.models.User
import com.lorrirex.api.Analytics
import com.lorrirex.api.CallerApi
import blocking.BlockRepository
import app.contacts.getContactName
import countries.CountryCodes
import countries.CountryNames
import countries.Translations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import overlay.CallType
import overlay.UserPlan
import overlay.WindowLifecycleOwner
import unnamed.CallerIdWindow

class CallerIdWindowController(private val context: Context) {
	private val windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
	/**
	 * Not focusable and not touch-modal, so key focus and touches outside the card stay with the
	 * apps behind it; it is also allowed to appear over the lock screen.
	 */
	private val layoutParams = WindowManager.LayoutParams(
			windowType,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
			PixelFormat.TRANSLUCENT)
	private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

	private val scope: CoroutineScope
	private val composeView: ComposeView

	/**
	 * Each field is a Compose `MutableState` held in the companion, so every controller instance
	 * shares it, and composables that read a value recompose when a setter changes it.
	 */
	companion object WindowState {
		var user: User
			get() {
				return userState.value
			}
			set(newUser) {
				userState.value = newUser
			}

		var subscriptionType: UserPlan
			get() {
				return subscriptionState.value
			}
			set(newSubscription) {
				subscriptionState.value = newSubscription
			}

		var caller: Caller
			get() {
				return callerState.value
			}
			set(newCaller) {
				callerState.value = newCaller
			}

		var numberType: CallType
			get() {
				return numberTypeState.value
			}
			set(newType) {
				numberTypeState.value = newType
			}

		var checked: Boolean
			get() {
				return checkedState.value
			}
			set(isChecked) {
				checkedState.value = isChecked
			}

		var visible: Boolean
			get() {
				return visibleState.value
			}
			set(isVisible) {
				visibleState.value = isVisible
			}

		var number: String?
			get() {
				return numberState.value
			}
			set(phoneNumber) {
				numberState.value = phoneNumber
			}

		/**
		 * Checks run in a fixed order and the first match wins; each branch sets `numberType`
		 * before `caller`, so the card never pairs a new caller with a stale type. For example, an
		 * offline user getting a number whose region is "se" and which is not in the phonebook
		 * gets the international card with the "se" flag.
		 */
		fun processCaller(newCaller: Caller) {
			if(newCaller.name != null) {
				// This counts any caller that arrives with a name, before classification, even if
				// the name is later replaced.
				CustomScreeningService.incrementCallerIdCount()
			}
			if(newCaller.mobile == null) {
				Analytics.logCallReceived("secretNumber")
				// The missing number is replaced with an empty string before the caller is
				// published.
				newCaller.mobile = ""
				numberType = CallType.UNLISTED_NUMBER
				caller = newCaller
				return
			}
			val countryCode = CountryCodes.regionFor(newCaller.mobile)
			newCaller.countryCode = countryCode

			// A match in the local phonebook takes priority over anything the server returned.
			var contactName = getContactName(newCaller.mobile)
			if(contactName != null) {
				newCaller.name = contactName
				Analytics.logCallReceived("inPhonebook")
				numberType = CallType.PHONEBOOK_CONTACT
				caller = newCaller
				return
			}

			// When offline, only the region can be judged: a null or "fi" region gets the FRAUD
			// type, and any other region gets the international card.
			if(!user.hasInternet) {
				if(countryCode == null || countryCode == "fi") {
					Analytics.logCallReceived("noInternet")
					numberType = CallType.FRAUD
					caller = newCaller
					return
				}
				newCaller.name = Translations.translate("callerId.international")
				newCaller.title = CountryNames.getCountryName(countryCode)
				try {
					// The asset is opened only to test that a flag exists; if it is missing, the
					// error is logged and `photoUrl` keeps its previous value.
					CustomScreeningService.callContext.assets.open("flags/128x128/$countryCode.png")
					newCaller.photoUrl = "file:///android_asset/flags/128x128/$countryCode.png"
				} catch (e: Exception) {
					Log.e("exampleapp", e.toString())
				}
				numberType = CallType.INTERNATIONAL_NUMBER
				caller = newCaller
				return
			}

			if(newCaller.contactType == "SPAM") {
				Analytics.logCallReceived("frequentCaller")
				numberType = CallType.FREQUENT_CALLER
				caller = newCaller
				return
			}
			// Free users see PLUS customers as sponsored contacts, before the plain id check
			// below.
			if(subscriptionType == UserPlan.FREE_USER && newCaller.customerType == "PLUS") {
				Analytics.logCallReceived("freeSponsored")
				numberType = CallType.SPONSORED_CONTACT
				caller = newCaller
				return
			}
			if(newCaller.id != null) {
				Analytics.logCallReceived("contactIdentified")
				numberType = CallType.KNOWN_CONTACT
				caller = newCaller
				return
			}
			// This is the same international card as the offline branch, reached online when the
			// caller has no id and the region is foreign.
			if(countryCode != null && countryCode != "fi") {
				newCaller.name = Translations.translate("callerId.international")
				newCaller.title = CountryNames.getCountryName(countryCode)
				try {
					CustomScreeningService.callContext.assets.open("flags/128x128/$countryCode.png")
					newCaller.photoUrl = "file:///android_asset/flags/128x128/$countryCode.png"
				} catch (e: Exception) {
					Log.e("exampleapp", e.toString())
				}
				numberType = CallType.INTERNATIONAL_NUMBER
				caller = newCaller
				return
			}
			if(newCaller.error == "contactNotFound") {
				Analytics.logCallReceived("freeCallerNotFound")
				numberType = CallType.UNKNOWN_NUMBER
				caller = newCaller
				return
			}
			if(subscriptionType == UserPlan.PRO_USER) {
				numberType = if(newCaller.id != null) CallType.KNOWN_CONTACT else CallType.UNKNOWN_NUMBER
				caller = newCaller
				return
			}
			// In this fallback `numberType` is not set, so it keeps its earlier value, such as
			// UNLOCKABLE_CONTACT or NO_FREE_IDS_LEFT from `updateUser`.
			caller = newCaller
		}

		/**
		 * Resets the type to UNKNOWN_NUMBER, then grants PRO_USER only when
		 * `subscription.hasCallerId` is true. `number` should be set first, because it becomes the
		 * mobile of whichever caller gets processed.
		 */
		fun updateUser(newUser: User) {
			numberType = CallType.UNKNOWN_NUMBER
			user = newUser
			subscriptionType = if(user.subscription?.hasCallerId == true) UserPlan.PRO_USER else UserPlan.FREE_USER
			if(user.contact != null) {
				val contact = user.contact!!
				contact.mobile = number
				processCaller(contact)
				return
			} else if(user.hasContact && subscriptionType == UserPlan.FREE_USER) {
				if(user.freeCallerId.freeCount > 0) {
					Analytics.logCallReceived("freeOptionShown")
					numberType = CallType.UNLOCKABLE_CONTACT
				} else {
					Analytics.logCallReceived("noFreeLeft")
					numberType = CallType.NO_FREE_IDS_LEFT
				}
			}
			processCaller(Caller(mobile = number))
		}

		/**
		 * Defaults: the window starts not visible, `checked` starts true, and the type starts as
		 * UNKNOWN_NUMBER.
		 */
		private val userState: MutableState<User> = mutableStateOf(User())
		private val subscriptionState: MutableState<UserPlan> = mutableStateOf(UserPlan.FREE_USER)
		private val callerState: MutableState<Caller> = mutableStateOf(Caller())
		private val numberTypeState: MutableState<CallType> = mutableStateOf(CallType.UNKNOWN_NUMBER)
		private val checkedState: MutableState<Boolean> = mutableStateOf(true)
		private val visibleState: MutableState<Boolean> = mutableStateOf(false)
		private val numberState: MutableState<String?> = mutableStateOf(null)
	}

	init {
		Log.d("exampleapp", "Window controller created")

		// The dispatcher belongs to the current thread, so the controller must be built on a
		// Looper thread such as main. Cancelling `scope` in `hide` also stops
		// `runRecomposeAndApplyChanges`.
		val uiContext = AndroidUiDispatcher.CurrentThread
		scope = CoroutineScope(uiContext)
		val recomposer = Recomposer(uiContext)
		composeView = ComposeView(context).apply {
			compositionContext = recomposer
			scope.launch { recomposer.runRecomposeAndApplyChanges() }
			setContent {
				CallerIdWindow(
					onClose = { hide() },
					onDrag = { savePosition(it) },
					onBlock = { phoneNumber ->
						BlockRepository.blockNumber(phoneNumber, context)
						try { CallerModule.onBlockNumber(phoneNumber) } catch(e: Exception) { Log.e("exampleapp", "Error blocking phone number: $e") }
						CallerApi.blockNumber(phoneNumber)
					},
					onUnblock = { phoneNumber ->
						BlockRepository.unblockNumber(phoneNumber, context)
						try { CallerModule.onUnBlockNumber(phoneNumber) } catch(e: Exception) { Log.e("exampleapp", "Error unblocking phone number: $e") }
						CallerApi.unblockNumber(phoneNumber)
					},
					onUnlockContact = {
						Log.d("exampleapp", "Disabling Caller ID....")
						val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)
						sharedPreferences.edit().putString("noFreeCallerIdThisMonth", "true").apply()
						CallerApi.setNoFreeCallerIdThisMonth()
					},
					onCallerIdClick = {
						Analytics.logEvent("CallerID_search")
						CallerApi.getCallerId(it, true)
					}
				)
			}
		}.apply {
			// `ComposeView` needs lifecycle, saved-state and ViewModel owners in its view tree.
			// Saved state is restored with null before ON_CREATE, and the composition is disposed
			// when this owner is destroyed.
			val lifecycleOwner = WindowLifecycleOwner()
			lifecycleOwner.performRestore(null)
			lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

			setViewTreeLifecycleOwner(lifecycleOwner)
			setViewTreeSavedStateRegistryOwner(lifecycleOwner)
			setViewTreeViewModelStoreOwner(lifecycleOwner)
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner))
		}
	}

	/**
	 * The drag offset is added to the stored position, not to the current params, and the result
	 * is both saved and applied. For example, stored (0, 400) plus offset (10.7, -20.2) truncates
	 * to (10, 380).
	 */
	private fun savePosition(offset: Offset) {
		val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)
		val edit = sharedPreferences.edit()
		val prevX = sharedPreferences.getInt("callerIdX", 0)
		val prevY = sharedPreferences.getInt("callerIdY", 400)
		layoutParams.x = prevX + offset.x.toInt()
		layoutParams.y = prevY + offset.y.toInt()
		edit.putInt("callerIdX", layoutParams.x)
		edit.putInt("callerIdY", layoutParams.y)
		edit.apply()
		Analytics.logEvent("Move_CallerID_window")
		windowManager.updateViewLayout(composeView, layoutParams)
	}

	/**
	 * Only fills the params; nothing is applied until `show` passes them to `addView`. The default
	 * Y of 400 matches `savePosition`.
	 */
	private fun applyWindowParams() {
		val sharedPreferences = context.getSharedPreferences("lorrirex", Context.MODE_PRIVATE)
		layoutParams.gravity = Gravity.TOP
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
		val prevX = sharedPreferences.getInt("callerIdX", 0)
		val prevY = sharedPreferences.getInt("callerIdY", 400)
		layoutParams.x = prevX
		layoutParams.y = prevY
	}

	/**
	 * Setting the view to GONE triggers a layout pass. The listener removes the view only if it is
	 * attached (has a window token) and marked visible, then unregisters itself, so the removal
	 * runs at most once.
	 */
	fun hide() {
		composeView.visibility = View.GONE
		scope.cancel()

		//To avoid double remove or remove before add, check if view is actually added
		val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				if(composeView.windowToken != null) {
					if (WindowState.visible) {
						windowManager.removeView(composeView)
						WindowState.visible = false
					}
				}
				composeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			}
		}
		composeView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
	}

	fun show() {
		applyWindowParams()
		// `addView` throws if the view is already attached, so any existing attachment is removed
		// first.
		if(composeView.windowToken != null) {
			windowManager.removeView(composeView)
		}
		
		windowManager.addView(composeView, layoutParams)
		composeView.visibility = View.VISIBLE
		WindowState.visible = true
	}
}
