package ads.mediation;

/**
 * A source of values.
 */
public interface Supplier {

    /**
     * Returns a value.
     *
     * @return the value
     */
    Object get();
}
