/*
 * Defers one of three static AFc1tSDK calls, a, d or b, until the Runnable is run; each call takes
 * only the stored instance.
 */
package unnamed;

import com.appsflyer.internal.AFc1tSDK;

public final class AppsFlyerTaskRunnable implements Runnable {
    public final int kind;
    public final AFc1tSDK sdk;

    public AppsFlyerTaskRunnable(AFc1tSDK sdk, int kind) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AFc1tSDK sdk = this.sdk;
        // Kind 0 calls a, kinds 1 and 2 call d, and 3 or any other value calls b; for example,
        // kind 7 calls b.
        switch (kind) {
            case 0:
                AFc1tSDK.a(sdk);
                return;
            case 1:
                AFc1tSDK.d(sdk);
                return;
            case 2:
                AFc1tSDK.d(sdk);
                return;
            case 3:
                AFc1tSDK.b(sdk);
                return;
            default:
                AFc1tSDK.b(sdk);
                return;
        }
    }
}
