/*
 * Wraps a single Coil EventListener in a factory through the Factory companion's create method.
 * The static block reads the Companion field, which initializes EventListener.Factory when this
 * class initializes.
 */
package unnamed;

import coil.EventListener;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class EventListenerFactoryHelper {
    static {
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }

    @JvmStatic
    @JvmName(name = "create")
    @NotNull
    public static EventListener.Factory createFactory(@NotNull EventListener eventListener) {
        return EventListener.Factory.Companion.create(eventListener);
    }
}
