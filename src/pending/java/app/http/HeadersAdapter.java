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
import logs.AppLogs;

public final class HeadersAdapter implements af.o_2 {
    public final eh.q_2 values;

    public HeadersAdapter(eh.q_2 headerStore) {
        this.values = headerStore;
    }

    @Override
    public final Set a() {
        eh.q_2 headerStore = this.values;
        headerStore.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        TreeMap treeMap = new TreeMap(comparator);
        int size = headerStore.size();
        for (int i = 0; i < size; i++) {
            String str = headerStore.b(i);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps lower-casing independent of the device language, so names with "I"
            // are not changed by Turkish rules.
            String lowerCase = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            Object obj = (List) treeMap.get(lowerCase);
            if (obj == null) {
                ArrayList arrayList = new ArrayList(2);
                treeMap.put(lowerCase, arrayList);
                obj = arrayList;
            }
            ((List) obj).add(headerStore.n(i));
        }
        // The map's own entry set is returned, without the unmodifiable wrapper that names() uses.
        return treeMap.entrySet();
    }

    @Override
    public final List b(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        List list = this.values.o(str);
        // An absent header yields null, never an empty list.
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final void d(qe.m_2 entryAction) {
        AppLogs.forEach(this, entryAction);
    }

    @Override
    public final String e(String str) {
        List list = b(str);
        if (list != null) {
            // Returns null when the header is absent.
            return (String) sf.m_2.l0(list);
        }
        return null;
    }

    @Override
    public final Set names() {
        eh.q_2 headerStore = this.values;
        headerStore.getClass();
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        TreeSet treeSet = new TreeSet(comparator);
        int size = headerStore.size();
        for (int i = 0; i < size; i++) {
            treeSet.add(headerStore.b(i));
        }
        Set<String> unmodifiableSet = Collections.unmodifiableSet(treeSet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(result)");
        return unmodifiableSet;
    }
}
