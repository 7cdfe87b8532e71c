/*
 * Carries an AFc1tSDK instance, a throwable and a message so they can be handed to AFc1tSDK.c
 * later, on whatever thread runs this Runnable. Both branches of run make the same call, so kind
 * does not change what runs.
 */
package unnamed;

import com.appsflyer.internal.AFc1tSDK;

public final class AppsFlyerErrorRunnable implements Runnable {
    /**
     * Selects the switch branch in run; every value ends in the same call.
     */
    public final int kind;
    public final AFc1tSDK sdk;
    public final Throwable throwable;
    public final String message;

    public AppsFlyerErrorRunnable(AFc1tSDK sdk, Throwable throwable, String message, int kind) {
        this.kind = kind;
        this.sdk = sdk;
        this.throwable = throwable;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AFc1tSDK sdk = this.sdk;
        String message = this.message;
        Throwable throwable = this.throwable;
        switch (kind) {
            case 0:
                AFc1tSDK.c(sdk, throwable, message);
                return;
            default:
                AFc1tSDK.c(sdk, throwable, message);
        }
    }
}
