/*
 * When run, calls zaa(null) on the object reached through client.a.p; the parent only goes to the
 * superclass constructor.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaag;

public final class ClientReleaseTask extends ApiClientTask {
    public final zaag client;

    public ClientReleaseTask(zaag client, zaag parent) {
        super(parent);
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.a.p.zaa(null);
    }
}
