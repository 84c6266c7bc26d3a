package app.store;

import app.store.scope.DataStoreScope;

public abstract class Defaults {
    /**
     * One scope instance, shared by every user of this field.
     */
    public static final DataStoreScope sharedScope = new DataStoreScope();
}
