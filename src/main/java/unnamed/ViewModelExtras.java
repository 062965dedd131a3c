/*
 * Static helper that asks a ViewModel owner for the CreationExtras it supplies by default.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
    // The owner's default extras
    public static CreationExtras creationExtrasOf(HasDefaultViewModelProviderFactory factory) {
        return factory.getDefaultViewModelCreationExtras();
    }
}
