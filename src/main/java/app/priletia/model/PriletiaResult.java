/*
 * Immutable holder of three optional string results (session, user list, watch summary), any of
 * which may be null; it serves as the nested result of PriletiaResponseDto. Instances come from
 * PriletiaResultSerializer, which supplies a presence mask together with the values. equals and
 * hashCode compare all three fields null-safely.
 */
package app.priletia.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

import kotlinx.serialization.Serializable;

@Serializable
public final class PriletiaResult {
    /**
     * Gives access to the shared serializer through Companion.serializer().
     */
    public static final PriletiaResultCompanion Companion = new PriletiaResultCompanion();
    public final String sessionResult;
    public final String userlistResult;
    public final String watchSummaryResult;

    // Each bit of i marks a field that was present in the decoded input; absent fields stay null.
    public PriletiaResult(int i, String str, String str2, String str3) {
        // Bit 1 covers sessionResult, 2 userlistResult and 4 watchSummaryResult; a mask of 6
        // leaves sessionResult null whatever str holds.
        if ((i & 1) == 0) {
            this.sessionResult = null;
        } else {
            this.sessionResult = str;
        }
        if ((i & 2) == 0) {
            this.userlistResult = null;
        } else {
            this.userlistResult = str2;
        }
        if ((i & 4) == 0) {
            this.watchSummaryResult = null;
        } else {
            this.watchSummaryResult = str3;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriletiaResult)) {
            return false;
        }
        PriletiaResult priletiaResult = (PriletiaResult) obj;
        return Intrinsics.areEqual(this.sessionResult, priletiaResult.sessionResult) && Intrinsics.areEqual(this.userlistResult, priletiaResult.userlistResult) && Intrinsics.areEqual(this.watchSummaryResult, priletiaResult.watchSummaryResult);
    }

    @Override
    public int hashCode() {
        String str = this.sessionResult;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.userlistResult;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        // With all fields null the hash is 0; with only watchSummaryResult set, the earlier terms
        // are 0, so the hash equals that string's own hash.
        int i = ((hashCode * 31) + hashCode2) * 31;
        String str3 = this.watchSummaryResult;
        return i + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringFormatter.appendClosing(new StringBuilder("PriletiaResult(sessionResult=").append(this.sessionResult).append(", userlistResult=").append(this.userlistResult).append(", watchSummaryResult="), this.watchSummaryResult, ')');
    }
}
