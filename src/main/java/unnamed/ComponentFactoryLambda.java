/*
 * Creates the app-wide component for the component holder the first time the holder is asked for
 * it. Only kind 29 is used: it builds AppComponentImpl on the application it was given.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public final class ComponentFactoryLambda implements ComponentSupplier {
    public final Object owner;
    public final byte kind;

    public ComponentFactoryLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new AppComponentImpl((Context) this.owner);
    }
}
