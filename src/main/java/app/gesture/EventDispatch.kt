/*
 * Forwards an event to the UIManagerModule's event dispatcher, rethrowing any NullPointerException
 * from that lookup or dispatch as an Exception with an explanatory message.
 */
package app.gesture

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.Event

internal fun ReactContext.dispatchEvent(event: Event<*>) {
    try {
        val uiManager = getNativeModule(UIManagerModule::class.java) as UIManagerModule
        uiManager.eventDispatcher.dispatchEvent(event)
    } catch (exception: NullPointerException) {
        throw Exception(
            "Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.",
            exception
        )
    }
}
