package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
    // Always returns the empty extras
    public static CreationExtras creationExtrasOf(HasDefaultViewModelProviderFactory factory) {
        // The factory argument is ignored, and every call gets the shared empty instance.
        return CreationExtras.Empty.INSTANCE;
    }
}
