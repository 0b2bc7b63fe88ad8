/*
 * Owns the lifecycle, saved-state registry and view-model store of a view hosted outside any
 * activity. Whoever hosts the view drives the owner. performRestore has to run before the
 * lifecycle reaches CREATED, and handleLifecycleEvent then moves the registry through its events.
 */
package overlay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Lifecycle, saved-state and view-model owner of a view that lives in an overlay window, where no
 * activity supplies them.
 */
class WindowLifecycleOwner : LifecycleOwner, SavedStateRegistryOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * The controller reads this owner's lifecycle when restoring, and the lifecycle getter returns
     * lifecycleRegistry. That is why lifecycleRegistry is initialised first.
     */
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateRegistryController.savedStateRegistry
    override val viewModelStore = ViewModelStore()

    fun performRestore(savedState: Bundle?) = savedStateRegistryController.performRestore(savedState)

    fun handleLifecycleEvent(event: Lifecycle.Event) = lifecycleRegistry.handleLifecycleEvent(event)
}
