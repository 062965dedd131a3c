/*
 * Abstract base for API call implementations that only hands the Api and GoogleApiClient to
 * BaseImplementation.ApiMethodImpl.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class ApiCallTask extends BaseImplementation.ApiMethodImpl {
    public ApiCallTask(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
