/*
 * Listens for completion of a pending result and then removes that result through the owner. Both
 * references are fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaaa;

public final class PendingResultRemover implements PendingResult.StatusListener {
    public final BasePendingResult pendingResult;
    public final zaaa owner;

    public PendingResultRemover(zaaa owner, BasePendingResult basePendingResult) {
        this.pendingResult = basePendingResult;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Status status) {
        // The status is not inspected, so success and failure both lead to removal.
        this.owner.a.remove(this.pendingResult);
    }
}
