/*
 * Builds an int table sized to ErrorKind's value count, with indexes 2 and 4 set to 1 and 2 and
 * every other entry left at 0.
 */
package app.livetv.ui;

import app.model.ErrorKind;

/**
 * Ordinal lookup table for switches over {@link ErrorKind}.
 */
public abstract class PlayerErrorSwitchMap {

    public static final int[] $SwitchMap$app$model$ErrorKind;

    static {
        int[] ordinals = new int[ErrorKind.values().length];
        // Each store sits in a try that swallows NoSuchFieldError, so a missing enum constant
        // leaves its entry at 0.
        try {
            ErrorKind errorKind = ErrorKind.PlaybackError;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ErrorKind errorKind = ErrorKind.PlaybackError;
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$model$ErrorKind = ordinals;
    }
}
