/*
 * Shared static reference to DataMigrationInitializer's companion object.
 */
package app.store;

import androidx.datastore.core.DataMigrationInitializer;

public abstract class Defaults {
    public static final DataMigrationInitializer.Companion sharedScope = DataMigrationInitializer.Companion;
}
