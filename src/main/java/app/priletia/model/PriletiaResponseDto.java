/*
 * Immutable response envelope holding an optional error code and message, a nested PriletiaResult
 * and a success flag, any of which may be null. PriletiaResponseDtoSerializer decodes input and
 * records which fields it saw in a bit mask. It then passes that mask and the values to the
 * constructor. equals and hashCode compare all four fields null-safely, so envelopes with equal
 * contents behave alike as map keys.
 */
package app.priletia.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class PriletiaResponseDto {
    /**
     * Gives access to the shared serializer through Companion.serializer().
     */
    public static final PriletiaResponseDtoCompanion Companion = new PriletiaResponseDtoCompanion();
    public final String errorCode;
    public final String errorMessage;
    public final PriletiaResult result;
    public final Boolean success;

    // Each bit of i marks a field that was present in the decoded input; absent fields stay null.
    public PriletiaResponseDto(int i, String str, String str2, PriletiaResult priletiaResult, Boolean bool) {
        // Bit 1 covers errorCode, 2 errorMessage, 4 result and 8 success; a mask of 5 keeps
        // errorCode and result and nulls the other two even if values were passed.
        if ((i & 1) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = str;
        }
        if ((i & 2) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = str2;
        }
        if ((i & 4) == 0) {
            this.result = null;
        } else {
            this.result = priletiaResult;
        }
        if ((i & 8) == 0) {
            this.success = null;
        } else {
            this.success = bool;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriletiaResponseDto)) {
            return false;
        }
        PriletiaResponseDto priletiaResponseDto = (PriletiaResponseDto) obj;
        return Intrinsics.areEqual(this.errorCode, priletiaResponseDto.errorCode) && Intrinsics.areEqual(this.errorMessage, priletiaResponseDto.errorMessage) && Intrinsics.areEqual(this.result, priletiaResponseDto.result) && Intrinsics.areEqual(this.success, priletiaResponseDto.success);
    }

    @Override
    public int hashCode() {
        String str = this.errorCode;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.errorMessage;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        // Uses the 31-multiplier combination with 0 for each null field, so an instance with all
        // four fields null hashes to 0.
        int i = ((hashCode * 31) + hashCode2) * 31;
        PriletiaResult priletiaResult = this.result;
        int hashCode3 = priletiaResult == null ? 0 : priletiaResult.hashCode();
        int i2 = (i + hashCode3) * 31;
        Boolean bool = this.success;
        return i2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PriletiaResponseDto(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", result=" + this.result + ", success=" + this.success + ')';
    }
}
