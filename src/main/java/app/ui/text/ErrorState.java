/*
 * Singleton error marker for UI text: equals accepts any ErrorState, so every instance is equal,
 * hashes to one fixed constant and prints as Error.
 */
package app.ui.text;

public final class ErrorState implements UiText {
    public static final ErrorState INSTANCE = new ErrorState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 276249799;
    }

    public final String toString() {
        return "Error";
    }
}
