/*
 * Holds the ten text strings shown by the live stream player for its error popups and exit popup,
 * as an immutable value object. There is only the ten-argument constructor, which rejects null for
 * every argument, so all texts must be known at creation. equals, hashCode and toString each visit
 * the fields in declaration order, so a field added later needs updating in all three and in the
 * constructor.
 */
package app.ui.text;

import app.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamTexts implements UiText {

    public final String buttonCloseError;

    public final String buttonRetryError;

    public final String buttonTicketError;

    public final String playerErrorMessage;

    public final String cmsErrorMessage;

    public final String networkErrorMessage;

    public final String ticketErrorMessage;

    public final String exitPopupText;

    public final String exitButtonYes;

    public final String exitButtonNo;

    /**
     * All ten arguments are checked before any assignment, so a null throws with that parameter's
     * name before the object is usable.
     */
    public LiveStreamTexts(String buttonCloseError, String buttonRetryError, String buttonTicketError, String playerErrorMessage, String cmsErrorMessage, String networkErrorMessage, String ticketErrorMessage, String exitPopupText, String exitButtonYes, String exitButtonNo) {
        Intrinsics.checkNotNullParameter(buttonCloseError, "buttonCloseError");
        Intrinsics.checkNotNullParameter(buttonRetryError, "buttonRetryError");
        Intrinsics.checkNotNullParameter(buttonTicketError, "buttonTicketError");
        Intrinsics.checkNotNullParameter(playerErrorMessage, "playerErrorMessage");
        Intrinsics.checkNotNullParameter(cmsErrorMessage, "cmsErrorMessage");
        Intrinsics.checkNotNullParameter(networkErrorMessage, "networkErrorMessage");
        Intrinsics.checkNotNullParameter(ticketErrorMessage, "ticketErrorMessage");
        Intrinsics.checkNotNullParameter(exitPopupText, "exitPopupText");
        Intrinsics.checkNotNullParameter(exitButtonYes, "exitButtonYes");
        Intrinsics.checkNotNullParameter(exitButtonNo, "exitButtonNo");
        // Fields are final and set once here; with no setters the object cannot change after
        // construction.
        this.buttonCloseError = buttonCloseError;
        this.buttonRetryError = buttonRetryError;
        this.buttonTicketError = buttonTicketError;
        this.playerErrorMessage = playerErrorMessage;
        this.cmsErrorMessage = cmsErrorMessage;
        this.networkErrorMessage = networkErrorMessage;
        this.ticketErrorMessage = ticketErrorMessage;
        this.exitPopupText = exitPopupText;
        this.exitButtonYes = exitButtonYes;
        this.exitButtonNo = exitButtonNo;
    }

    /**
     * Equality needs all ten strings to match by Intrinsics.areEqual, which compares with equals
     * and treats two nulls as equal; the checks stop at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamTexts)) {
            return false;
        }
        LiveStreamTexts liveStreamTexts = (LiveStreamTexts) obj;
        if (!Intrinsics.areEqual(this.buttonCloseError, liveStreamTexts.buttonCloseError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonRetryError, liveStreamTexts.buttonRetryError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTicketError, liveStreamTexts.buttonTicketError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerErrorMessage, liveStreamTexts.playerErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cmsErrorMessage, liveStreamTexts.cmsErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkErrorMessage, liveStreamTexts.networkErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketErrorMessage, liveStreamTexts.ticketErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitPopupText, liveStreamTexts.exitPopupText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitButtonYes, liveStreamTexts.exitButtonYes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitButtonNo, liveStreamTexts.exitButtonNo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with buttonCloseError's hash times 31, folds the next eight fields one at a time
        // through StringFormatter.combineHash with multiplier 31, then adds exitButtonNo's hash
        // unfolded; every field is read directly, so the constructor's non-null checks are what
        // keep this from throwing.
        return this.exitButtonNo.hashCode() + StringFormatter.combineHash(this.exitButtonYes, StringFormatter.combineHash(this.exitPopupText, StringFormatter.combineHash(this.ticketErrorMessage, StringFormatter.combineHash(this.networkErrorMessage, StringFormatter.combineHash(this.cmsErrorMessage, StringFormatter.combineHash(this.playerErrorMessage, StringFormatter.combineHash(this.buttonTicketError, StringFormatter.combineHash(this.buttonRetryError, this.buttonCloseError.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The printed prefix is LiveStream( rather than the class name, so searching output for
        // LiveStreamTexts will not match it.
        StringBuilder sb = new StringBuilder("LiveStream(buttonCloseError=");
        sb.append(this.buttonCloseError);
        sb.append(", buttonRetryError=");
        sb.append(this.buttonRetryError);
        sb.append(", buttonTicketError=");
        sb.append(this.buttonTicketError);
        sb.append(", playerErrorMessage=");
        sb.append(this.playerErrorMessage);
        sb.append(", cmsErrorMessage=");
        sb.append(this.cmsErrorMessage);
        sb.append(", networkErrorMessage=");
        sb.append(this.networkErrorMessage);
        sb.append(", ticketErrorMessage=");
        sb.append(this.ticketErrorMessage);
        sb.append(", exitPopupText=");
        sb.append(this.exitPopupText);
        sb.append(", exitButtonYes=");
        sb.append(this.exitButtonYes);
        sb.append(", exitButtonNo=");
        // StringFormatter.appendClosing receives the builder, the last value and ')' to finish a
        // string like LiveStream(buttonCloseError=a, …, exitButtonNo=j).
        return StringFormatter.appendClosing(sb, this.exitButtonNo, ')');
    }
}
