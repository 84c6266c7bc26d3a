/*
 * Plain value pair of an integer id and a name, compared, hashed and printed by both fields.
 */
package media.stream;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

public final class ContentType {
    public final int id;
    public final String name;

    public ContentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentType)) {
            return false;
        }
        ContentType contentType = (ContentType) obj;
        if (this.id != contentType.id || !Intrinsics.areEqual(this.name, contentType.name)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The name is not null-checked on construction. A null name still passes equals, which
        // uses areEqual, but throws here.
        return this.name.hashCode() + (this.id * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds the "ContentType(id=..., name=" prefix; StringFormatter.appendClosing adds the
        // name and the closing parenthesis.
        StringBuilder sb = new StringBuilder("ContentType(id=");
        sb.append(this.id);
        sb.append(", name=");
        return StringFormatter.appendClosing(sb, this.name, ')');
    }
}
