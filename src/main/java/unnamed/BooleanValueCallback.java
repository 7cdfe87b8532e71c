/*
 * Routes a WebView value callback to one of two screen handlers, chosen by kind.
 */
package unnamed;

import android.webkit.ValueCallback;

import cl.belbetor.ecommerce.ui.checkout.component.CheckoutContentKt;
import cl.belbetor.ecommerce.ui.recipe.component.RecipeContentKt;

public final class BooleanValueCallback implements ValueCallback {
    public final int kind;

    public BooleanValueCallback(int kind) {
        this.kind = kind;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // Kind 0 goes to the checkout handler and any other kind to the recipe handler. The value
        // is cast to Boolean, so null passes through but any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                CheckoutContentKt.onBooleanResult((Boolean) obj);
                return;
            default:
                RecipeContentKt.onBooleanResult((Boolean) obj);
                return;
        }
    }
}
