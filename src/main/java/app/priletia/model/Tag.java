/*
 * Immutable name/value pair of two required strings. The public constructor rejects null
 * arguments. TagSerializer uses the mask constructor after decoding, and it accepts the pair only
 * when both presence bits are set. Otherwise it throws MissingFieldException naming each absent
 * field and the type's serial name. equals and hashCode compare both fields.
 */
package app.priletia.model;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;

@Serializable
public final class Tag {
    /**
     * Gives access to the shared serializer through Companion.serializer().
     */
    public static final TagCompanion Companion = new TagCompanion();
    public final String name;
    public final String value;

    public Tag(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        return Intrinsics.areEqual(this.name, tag.name) && Intrinsics.areEqual(this.value, tag.value);
    }

    @Override
    public int hashCode() {
        // Has no null handling, relying on both fields being non-null as the public constructor
        // enforces.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.appendClosing(new StringBuilder("Tag(name=").append(this.name).append(", value="), this.value, ')');
    }

    public Tag(int i, String str, String value) {
        // Bit 1 is name and bit 2 is value; only a mask with both bits set succeeds, and any
        // higher bits are ignored.
        if (3 == (i & 3)) {
            this.name = str;
            this.value = value;
            return;
        }
        PluginGeneratedSerialDescriptor tagDescriptor = TagSerializer.descriptor;
        Intrinsics.checkNotNullParameter(tagDescriptor, "descriptor");
        // Collect the names of the required fields whose bits are missing from the seen mask.
        ArrayList<String> missingFields = new ArrayList<>();
        // Inverting and masking with 3 leaves exactly the bits of the missing fields; for mask 1
        // (only name seen) this gives 2, so the loop collects element index 1, "value".
        int missingMask = ~i & 3;
        // Scanning all 32 positions adds nothing beyond index 1, because every higher bit is
        // already zero after the mask.
        for (int index = 0; index < 32; index++) {
            if ((missingMask & 1) != 0) {
                missingFields.add(tagDescriptor.getElementName(index));
            }
            missingMask >>>= 1;
        }
        String serialName = tagDescriptor.getSerialName();
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        // One missing field produces a singular message; mask 0 leaves both missing and produces a
        // plural message listing the two names.
        String message = missingFields.size() == 1
                ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldException(missingFields, message, null);
    }
}
