package ads.mediation;

import ads.client.ClientSingletons;
import java.util.Collection;

/**
 * Base flag definition; every instance registers itself on creation.
 */
public abstract class FlagDefinition {

    /** Identifier */
    public final int id;

    /** Flag key */
    public final String name;

    /** Value of the flag */
    public final Object value;

    /**
     * @param id    identifier
     * @param name  flag key
     * @param value value of the flag
     */
    public FlagDefinition(int id, String name, Object value) {
        // A subclass's own fields, such as TypedFlag.type, are assigned only after this
        // constructor returns. The registry therefore holds a TypedFlag before its type is set.
        this.id = id;
        this.name = name;
        this.value = value;
        ((Collection) ClientSingletons.instance.registry.allFlags).add(this);
    }

    /**
     * Registers an integer flag with the global flag registry.
     *
     * @param defaultValue the default integer value
     * @param flagKey      the unique flag key string
     */
    public static void registerIntFlag(int defaultValue, String flagKey) {
        // The object is dropped because registration happens in the constructor. Each call adds
        // another entry, even for a repeated key.
        new TypedFlag(flagKey, Integer.valueOf(defaultValue), 1);
    }

    /**
     * Registers a long flag with the global flag registry.
     *
     * @param defaultValue the default long value
     * @param flagKey      the unique flag key string
     */
    public static void registerLongFlag(long defaultValue, String flagKey) {
        new TypedFlag(flagKey, Long.valueOf(defaultValue), 2);
    }

    /**
     * Creates a typed flag with the given id and default value.
     *
     * @param id           the flag identifier
     * @param name         the flag name
     * @param defaultValue the default boolean value
     * @return the newly created flag
     */
    public static TypedFlag createFlag(int id, String name, Boolean defaultValue) {
        return new TypedFlag(id, name, defaultValue);
    }

    /**
     * Creates a string typed flag.
     *
     * @param flagKey      the unique flag key string
     * @param defaultValue the default string value (may be null)
     * @return the newly created flag
     */
    public static TypedFlag createStringFlag(String flagKey, String defaultValue) {
        return new TypedFlag(flagKey, defaultValue, 4);
    }

    /**
     * Registers the experiment ID flag.
     */
    public static void registerExperimentId() {
        // The constructor adds this flag to allFlags and the next line adds it to experimentFlags,
        // so it sits in both. Its default value is null.
        TypedFlag experimentFlag = createStringFlag("gads:sdk_core_constants:experiment_id", null);
        ((Collection) ClientSingletons.instance.registry.experimentFlags).add(experimentFlag);
    }
}
