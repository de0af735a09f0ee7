package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.createViewModel
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Looks up ViewModels in a [ViewModelStore] and creates missing ones with a factory.
 *
 * @param store `ViewModelStore` where ViewModels will be stored.
 * @param factory factory which will instantiate new ViewModels.
 * @param defaultExtras default extras for created ViewModels.
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {
    private val lock: Any = Any()

    /**
     * Returns the ViewModel stored under [key] if it is an instance of [modelClass], otherwise
     * creates a new one with the factory and stores it under [key].
     *
     * @param modelClass The class of the ViewModel to create an instance of it if it is not
     * present.
     * @param key The key under which the ViewModel is stored.
     * @return A ViewModel that is an instance of the given type [T].
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass)
    ): T {
        // Lookup, creation and storing happen under one lock, so two callers asking for the same
        // key never both create a ViewModel.
        synchronized(lock) {
            val viewModel: ViewModel? = store[key]
            // isInstance is false for null and for a ViewModel of another type under this key. In
            // either case a new ViewModel is created and put under the key.
            if (modelClass.isInstance(viewModel)) {
                if (factory is OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            // The defaults are copied so that adding the key leaves the shared default extras
            // unchanged.
            val extras = MutableCreationExtras(defaultExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val newViewModel: T = createViewModel(factory, modelClass, extras)
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
