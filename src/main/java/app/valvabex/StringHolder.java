/*
 * Mutable holder of one string value, with no behavior of its own.
 */
package app.valvabex;

public final class StringHolder {

    public String value;
}
