/*
 * Abstract unit of work bound to a zaba at construction; subclasses put the work in run.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaba;

public abstract class CallbackTask2 {
    public final zaba apiClient;

    public CallbackTask2(zaba apiClient) {
        this.apiClient = apiClient;
    }

    public abstract void run();
}
