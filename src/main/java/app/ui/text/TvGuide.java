/*
 * Holds the guide page title and three relative day labels as an immutable value object with
 * field-wise equals, hashCode and toString. It is built either from four explicit non-null strings
 * or, with no arguments, from fixed upper-case key strings.
 */
package app.ui.text;

import app.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class TvGuide implements UiText {

    public final String pageTitle;

    public final String dateInfoYesterday;

    public final String dateInfoToday;

    public final String dateInfoTomorrow;

    public TvGuide() {
        // DATE_INFO_1, 2 and 3 go to yesterday, today and tomorrow in that order, because the
        // four-argument constructor takes them in that order.
        this("TV_GUIDE_PAGE_TITLE", "DATE_INFO_1", "DATE_INFO_2", "DATE_INFO_3");
    }

    public TvGuide(String pageTitle, String dateInfoYesterday, String dateInfoToday, String dateInfoTomorrow) {
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(dateInfoYesterday, "dateInfoYesterday");
        Intrinsics.checkNotNullParameter(dateInfoToday, "dateInfoToday");
        Intrinsics.checkNotNullParameter(dateInfoTomorrow, "dateInfoTomorrow");
        this.pageTitle = pageTitle;
        this.dateInfoYesterday = dateInfoYesterday;
        this.dateInfoToday = dateInfoToday;
        this.dateInfoTomorrow = dateInfoTomorrow;
    }

    /**
     * All four strings must match by Intrinsics.areEqual; the first difference returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvGuide)) {
            return false;
        }
        TvGuide tvGuide = (TvGuide) obj;
        if (!Intrinsics.areEqual(this.pageTitle, tvGuide.pageTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateInfoYesterday, tvGuide.dateInfoYesterday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateInfoToday, tvGuide.dateInfoToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateInfoTomorrow, tvGuide.dateInfoTomorrow)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // pageTitle's hash times 31 seeds StringFormatter.combineHash, which folds in
        // dateInfoYesterday and then dateInfoToday with multiplier 31, and dateInfoTomorrow's hash
        // is added last.
        return this.dateInfoTomorrow.hashCode() + StringFormatter.combineHash(this.dateInfoToday, StringFormatter.combineHash(this.dateInfoYesterday, this.pageTitle.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TvGuide(pageTitle=");
        sb.append(this.pageTitle);
        sb.append(", dateInfoYesterday=");
        sb.append(this.dateInfoYesterday);
        sb.append(", dateInfoToday=");
        sb.append(this.dateInfoToday);
        sb.append(", dateInfoTomorrow=");
        // Finishes TvGuide(pageTitle=…, dateInfoTomorrow=…) through appendClosing with ')'.
        return StringFormatter.appendClosing(sb, this.dateInfoTomorrow, ')');
    }
}
