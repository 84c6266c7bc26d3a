/*
 * A serializable response carrying four optional fields: an error code, an error message, a nested
 * TicketResult and a success flag. The serializer builds it through the bitmask constructor, and
 * equality, hashing and text form cover all four fields with null-safe handling.
 */
package app.ticket.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class TicketResponseDto {
    public static final TicketResponseDtoCompanion Companion = new TicketResponseDtoCompanion();

    /**
     * Each bit says whether the matching argument was present, with 1 for errorCode, 2 for
     * errorMessage, 4 for result and 8 for success. For example, bitmask 5 keeps errorCode and
     * result and sets the other two to null even if values were passed.
     */
    public TicketResponseDto(int bitmask, String errorCode, String errorMessage, TicketResult result, Boolean success) {
        if ((bitmask & 1) == 0) {
            this.errorCode = null;
        } else {
            this.errorCode = errorCode;
        }
        if ((bitmask & 2) == 0) {
            this.errorMessage = null;
        } else {
            this.errorMessage = errorMessage;
        }
        if ((bitmask & 4) == 0) {
            this.result = null;
        } else {
            this.result = result;
        }
        if ((bitmask & 8) == 0) {
            this.success = null;
        } else {
            this.success = success;
        }
    }

    /**
     * Any of these fields may be null, both when they were absent and when they were decoded as
     * null.
     */
    public final String errorCode;
    public final String errorMessage;
    public final TicketResult result;
    public final Boolean success;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketResponseDto)) return false;

        TicketResponseDto that = (TicketResponseDto) o;

        // Intrinsics.areEqual treats two nulls as equal, so absent fields on both sides match.
        if (!Intrinsics.areEqual(this.errorCode, that.errorCode)) return false;

        if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) return false;

        if (!Intrinsics.areEqual(this.result, that.result)) return false;

        return Intrinsics.areEqual(this.success, that.success);
    }

    @Override
    public final int hashCode() {
        // Hashing folds the fields with a multiplier of 31, with null counting as 0. An object
        // with all fields null therefore hashes to 0.
        int hash = ((this.errorCode == null) ? 0 : this.errorCode.hashCode()) * 31;

        hash = (hash + ((this.errorMessage == null) ? 0 : this.errorMessage.hashCode())) * 31;

        hash = (hash + ((this.result == null) ? 0 : this.result.hashCode())) * 31;

        return hash + ((this.success == null) ? 0 : this.success.hashCode());
    }

    @Override
    public final String toString() {
        return "TicketResponseDto(errorCode=" + this.errorCode + ", errorMessage=" +
                this.errorMessage + ", result=" + this.result + ", success=" + this.success + ')';
    }
}
