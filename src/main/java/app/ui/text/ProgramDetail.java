/*
 * Holds the three popup button labels for a program detail view as an immutable value with
 * field-wise equals, hashCode and toString.
 */
package app.ui.text;

import app.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetail implements UiText {

    public final String buttonRecord;

    public final String buttonRestart;

    public final String buttonClose;

    /**
     * Unlike the other text classes, this constructor does not null-check its arguments, yet
     * hashCode calls hashCode on all three fields, so callers must pass non-null strings.
     */
    public ProgramDetail(String buttonRecord, String buttonRestart, String buttonClose) {
        this.buttonRecord = buttonRecord;
        this.buttonRestart = buttonRestart;
        this.buttonClose = buttonClose;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramDetail)) {
            return false;
        }
        ProgramDetail programDetail = (ProgramDetail) obj;
        if (!Intrinsics.areEqual(this.buttonRecord, programDetail.buttonRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonRestart, programDetail.buttonRestart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonClose, programDetail.buttonClose)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // buttonRecord's hash times 31 seeds the fold, buttonRestart is folded in through
        // StringFormatter.combineHash with multiplier 31, and buttonClose's hash is added at the
        // end.
        return this.buttonClose.hashCode() + StringFormatter.combineHash(this.buttonRestart, this.buttonRecord.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgramDetail(buttonRecord=");
        sb.append(this.buttonRecord);
        sb.append(", buttonRestart=");
        sb.append(this.buttonRestart);
        sb.append(", buttonClose=");
        return StringFormatter.appendClosing(sb, this.buttonClose, ')');
    }
}
