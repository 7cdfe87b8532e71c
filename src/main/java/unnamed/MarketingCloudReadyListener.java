/*
 * Adapts one ModuleReadyListener to both Marketing Cloud SDK callbacks, initialization completion
 * and readiness. Each callback hands the stored listener and the SDK's argument to a static
 * MarketingCloudConfig method: b for completion, a for readiness.
 */
package unnamed;

import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener;

public final class MarketingCloudReadyListener implements MarketingCloudSdk.WhenReadyListener, MarketingCloudSdk.InitializationListener {
    public final ModuleReadyListener listener;

    public MarketingCloudReadyListener(ModuleReadyListener moduleReadyListener) {
        this.listener = moduleReadyListener;
    }

    @Override // com.salesforce.marketingcloud.MarketingCloudSdk.InitializationListener
    public final void complete(InitializationStatus initializationStatus) {
        // initializationStatus is passed on unchanged together with the listener.
        MarketingCloudConfig.b(this.listener, initializationStatus);
    }

    @Override // com.salesforce.marketingcloud.MarketingCloudSdk.WhenReadyListener
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        // Receives the SDK instance once the SDK reports it ready.
        MarketingCloudConfig.a(this.listener, marketingCloudSdk);
    }
}
