/*
 * Value describing an error to show: its kind, a non-null message and whether a close-app button
 * appears. equals compares the kind by reference, the message by value and then the flag; hashCode
 * combines the same three fields.
 */
package effect;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

import app.model.ErrorKind;

public final class ErrorEffect implements Effect {

    public final ErrorKind errorType;

    public final String message;

    public final boolean showCloseAppButton;

    public ErrorEffect(ErrorKind errorType, String message, boolean showCloseAppButton) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorType = errorType;
        this.message = message;
        this.showCloseAppButton = showCloseAppButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEffect)) {
            return false;
        }
        ErrorEffect errorEffect = (ErrorEffect) obj;
        // errorType is compared by reference, not with equals.
        if (this.errorType != errorEffect.errorType) {
            return false;
        }
        return Intrinsics.areEqual(this.message, errorEffect.message) && this.showCloseAppButton == errorEffect.showCloseAppButton;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. To this is added
        // StringFormatter.combineHash over the message and errorType's hash times 31.
        return (this.showCloseAppButton ? 1231 : 1237) + StringFormatter.combineHash(this.message, this.errorType.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorEffect(errorType=");
        sb.append(this.errorType);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", showCloseAppButton=");
        sb.append(this.showCloseAppButton);
        sb.append(")");
        return sb.toString();
    }
}
