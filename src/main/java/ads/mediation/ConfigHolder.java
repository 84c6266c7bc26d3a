package ads.mediation;

/**
 * Holds a reference to a configuration object.
 */
public final class ConfigHolder {

    /** The held configuration object. */
    public final Config config;

    /**
     * @param config the configuration object
     */
    public ConfigHolder(Config config) {
        // Stored as given; null is accepted and no copy is made.
        this.config = config;
    }
}
