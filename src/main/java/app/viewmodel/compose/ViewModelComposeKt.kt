package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns an existing [ViewModel] or creates a new one in the scope of the given
 * [viewModelStoreOwner].
 *
 * @param modelClass The class of the ViewModel to create an instance of it if it is not
 *                   present in the owner's ViewModelStore.
 * @param viewModelStoreOwner The owner of the store of ViewModel
 * @param extras An [CreationExtras] to pass to [ViewModelProvider.Factory]
 *
 * @return A ViewModel that is an instance of the [modelClass] class.
 */
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    extras: CreationExtras
): VM {
    // Owners with a default factory get that factory together with the caller's extras; any other
    // owner ignores the passed extras.
    return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras
        )
            .get(modelClass)
    } else {
        // Reached only for owners without a default factory, so this always yields
        // NewInstanceFactory (needs a no-arg constructor) and CreationExtras.Empty below.
        val defaultFactory = when (viewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory ->
                viewModelStoreOwner.defaultViewModelProviderFactory
            else -> ViewModelProvider.NewInstanceFactory.instance
        }
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            defaultFactory,
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
                viewModelStoreOwner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        )
            .get(modelClass)
    }
}
