/*
 * Presents an OkHttp header set as Ktor Headers, treating names case-insensitively. Lookups by
 * name go to okhttp3.Headers.values, and get returns the first value of getAll. entries and names
 * each rebuild a sorted, case-insensitive collection from the header list on every call, so each
 * call costs a pass over all headers and reflects the wrapped headers at that time.
 */
package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.util.StringValues;

public final class HeadersAdapter implements io.ktor.http.Headers {
    public final okhttp3.Headers values;

    public HeadersAdapter(okhttp3.Headers headerStore) {
        this.values = headerStore;
    }

    @Override
    public final Set entries() {
        okhttp3.Headers headerStore = this.values;
        // Calling getClass() on the field makes a null header set fail here with
        // NullPointerException.
        headerStore.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // Keys are lower-cased with Locale.US and sorted case-insensitively, so repeated names in
        // any casing collect into one entry: "Set-Cookie: a" and "set-cookie: b" give "set-cookie"
        // -> [a, b].
        TreeMap treeMap = new TreeMap(comparator);
        int size = headerStore.size();
        for (int i = 0; i < size; i++) {
            String str = headerStore.name(i);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            Object obj = (List) treeMap.get(lowerCase);
            if (obj == null) {
                // Each new name gets a list sized for two values, and values are appended in
                // header order.
                ArrayList arrayList = new ArrayList(2);
                treeMap.put(lowerCase, arrayList);
                obj = arrayList;
            }
            ((List) obj).add(headerStore.value(i));
        }
        // The entry set is backed by a new, modifiable TreeMap, whereas names returns an
        // unmodifiable view.
        return treeMap.entrySet();
    }

    @Override
    public final List getAll(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // An absent name gives an empty list from OkHttp, which is turned into null, Ktor's way of
        // reporting a missing name.
        List list = this.values.values(str);
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    @Override
    public final boolean getCaseInsensitiveName() {
        // True matches the case-insensitive lookups and ordering used above.
        return true;
    }

    @Override
    public final void forEach(kotlin.jvm.functions.Function2 entryAction) {
        StringValues.DefaultImpls.forEach(this, entryAction);
    }

    @Override
    public final String get(String name) {
        List list = getAll(name);
        if (list != null) {
            // Multiple values are not joined; only the first is returned, so "Accept: a" and
            // "Accept: b" give "a".
            return (String) kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final Set names() {
        okhttp3.Headers headerStore = this.values;
        headerStore.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // A case-insensitive TreeSet keeps the first casing it sees: the names "Accept" then
        // "accept" yield only "Accept".
        TreeSet treeSet = new TreeSet(comparator);
        int size = headerStore.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headerStore.name(i));
        }
        Set<String> unmodifiableSet = Collections.unmodifiableSet(treeSet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(result)");
        return unmodifiableSet;
    }

    public final boolean contains(String name) { return StringValues.DefaultImpls.contains(this, name); }
    public final boolean contains(String name, String value) { return StringValues.DefaultImpls.contains(this, name, value); }
    /**
     * Empty only when the wrapped set has no header lines at all.
     */
    public final boolean isEmpty() { return this.values.size() == 0; }
}
