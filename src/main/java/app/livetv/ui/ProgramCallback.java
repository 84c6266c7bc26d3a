/*
 * Two shared instances of a callback that takes a program and a flag, and whose only work in
 * either variant is unboxing the flag.
 */
package app.livetv.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import media.stream.ChannelEpg;

/**
 * Program callback that only unboxes its flag and does nothing else.
 */
public final class ProgramCallback extends Lambda implements Function2 {

    /**
     * Both instances behave the same: the program is cast but not used, and a null flag throws
     * NullPointerException when unboxed.
     */
    public static final ProgramCallback DEFAULT_CALLBACK = new ProgramCallback(0);
    public static final ProgramCallback ALT_CALLBACK = new ProgramCallback(1);

    public final int variant;

    public ProgramCallback(int v) {
        super(2);
        this.variant = v;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ChannelEpg program = (ChannelEpg) first;
        Object flag = second;
        Unit unit = Unit.INSTANCE;

        switch (this.variant) {
            case 0 ->
                    ((Boolean) flag).booleanValue();
            default -> ((Boolean) flag).booleanValue();
        }
        return unit;
    }
}
