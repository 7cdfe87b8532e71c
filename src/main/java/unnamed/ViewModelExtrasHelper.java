/*
 * Supplies default creation extras for a view-model provider owner. The owner argument is not
 * read: every call returns the shared CreationExtras.Empty instance.
 */
package unnamed;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasHelper {
    @NonNull
    @DoNotInline
    public static CreationExtras emptyCreationExtras(@NonNull HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        CreationExtras emptyCreationExtras;
        emptyCreationExtras = CreationExtras.Empty.INSTANCE;
        return emptyCreationExtras;
    }
}
