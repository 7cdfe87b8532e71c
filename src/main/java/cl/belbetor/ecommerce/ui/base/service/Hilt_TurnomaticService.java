/*
 * Hooks Hilt injection into the service lifecycle. onCreate calls inject() before
 * super.onCreate(). inject() reaches the component through componentManager(), which lazily
 * creates one ServiceComponentManager per instance.
 */
package cl.belbetor.ecommerce.ui.base.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects TurnomaticService through its Hilt component when created.
 */
public abstract class Hilt_TurnomaticService extends Service implements
    GeneratedComponentManagerHolder {
  /**
   * The volatile field and the lock below give double-checked lazy creation, so concurrent callers
   * of componentManager() see at most one manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager( this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // The flag makes inject() run once per instance. Later calls do nothing and leave the fields
    // as first injected.
    if (!injected) {
      injected = true;
      ( (TurnomaticService_GeneratedInjector) generatedComponent( )).injectTurnomaticService( ( (TurnomaticService) UnsafeCasts.<TurnomaticService>unsafeCast( this)));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the fields are already set when any lifecycle
    // code runs.
    inject();
    super.onCreate();
  }
}
