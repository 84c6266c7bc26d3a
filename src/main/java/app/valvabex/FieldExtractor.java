package app.valvabex;

import app.mapping.KeyedValue;

import java.util.function.Function;

/** Reads one key field of a {@link TrackingEvent} or a {@link KeyedValue}, for building lookup maps. */
public final class FieldExtractor implements Function {

    public final int field;

    public FieldExtractor(int field) {
        this.field = field;
    }

    @Override
    public final Object apply(Object o) {
        // 0, 1 and 2 read a TrackingEvent's id, key and code. Any other value casts to KeyedValue
        // and fails on other objects.
        switch (this.field) {
            case 0:
                return ((TrackingEvent) o).id;
            case 1:
                return ((TrackingEvent) o).key;
            case 2:
                return ((TrackingEvent) o).code;
            default:
                return ((KeyedValue) o).key;
        }
    }
}
