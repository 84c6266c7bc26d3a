/*
 * Holds the nine text strings for a channel guide screen as an immutable value object with
 * field-by-field equality, hashing and a readable toString. Values come either from the
 * nine-argument constructor, which rejects null for every argument, or from the no-argument
 * constructor, which fills each field with a fixed upper-case key string. equals, hashCode and
 * toString each walk the fields in declaration order, so a new field must be added to all three
 * and to both constructors.
 */
package app.ui.text;

import app.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelGuide implements UiText {

    public final String favoriteText;

    public final String categoriesSubtitle;

    public final String nowSubtitle;

    public final String nextSubtitle;

    public final String buttonRecord;

    public final String buttonRestart;

    public final String buttonClose;

    public final String tvGuidePackagesTitle;

    public final String noEpgInfo;

    /**
     * Argument order maps the keys: favoriteText gets FAV_CATEGORY_NAME, the three subtitles get
     * CH_SUB_TITLE_1 to 3, and the three buttons get POPUP_BUTTON_1 to 3 in record, restart, close
     * order.
     */
    public ChannelGuide() {
        this("FAV_CATEGORY_NAME", "CH_SUB_TITLE_1", "CH_SUB_TITLE_2", "CH_SUB_TITLE_3", "POPUP_BUTTON_1", "POPUP_BUTTON_2", "POPUP_BUTTON_3", "TV_GUIDE_PACKAGES_TITLE", "NO_EPG_INFO");
    }

    /**
     * Every argument is null-checked before any field is assigned, so a null argument throws with
     * that parameter's name and no half-built object is returned.
     */
    public ChannelGuide(String favoriteText, String categoriesSubtitle, String nowSubtitle, String nextSubtitle, String buttonRecord, String buttonRestart, String buttonClose, String tvGuidePackagesTitle, String noEpgInfo) {
        Intrinsics.checkNotNullParameter(favoriteText, "favoriteText");
        Intrinsics.checkNotNullParameter(categoriesSubtitle, "categoriesSubtitle");
        Intrinsics.checkNotNullParameter(nowSubtitle, "nowSubtitle");
        Intrinsics.checkNotNullParameter(nextSubtitle, "nextSubtitle");
        Intrinsics.checkNotNullParameter(buttonRecord, "buttonRecord");
        Intrinsics.checkNotNullParameter(buttonRestart, "buttonRestart");
        Intrinsics.checkNotNullParameter(buttonClose, "buttonClose");
        Intrinsics.checkNotNullParameter(tvGuidePackagesTitle, "tvGuidePackagesTitle");
        Intrinsics.checkNotNullParameter(noEpgInfo, "noEpgInfo");
        this.favoriteText = favoriteText;
        this.categoriesSubtitle = categoriesSubtitle;
        this.nowSubtitle = nowSubtitle;
        this.nextSubtitle = nextSubtitle;
        this.buttonRecord = buttonRecord;
        this.buttonRestart = buttonRestart;
        this.buttonClose = buttonClose;
        this.tvGuidePackagesTitle = tvGuidePackagesTitle;
        this.noEpgInfo = noEpgInfo;
    }

    /**
     * Two guides are equal only when all nine strings match; Intrinsics.areEqual compares with
     * equals after a null check, and the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelGuide)) {
            return false;
        }
        ChannelGuide channelGuide = (ChannelGuide) obj;
        if (!Intrinsics.areEqual(this.favoriteText, channelGuide.favoriteText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoriesSubtitle, channelGuide.categoriesSubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nowSubtitle, channelGuide.nowSubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextSubtitle, channelGuide.nextSubtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonRecord, channelGuide.buttonRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonRestart, channelGuide.buttonRestart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonClose, channelGuide.buttonClose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tvGuidePackagesTitle, channelGuide.tvGuidePackagesTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noEpgInfo, channelGuide.noEpgInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from favoriteText's hash times 31, folds each following field in through
        // StringFormatter.combineHash with multiplier 31, and adds noEpgInfo's hash last without a
        // further fold, so equal guides give equal hashes.
        return this.noEpgInfo.hashCode() + StringFormatter.combineHash(this.tvGuidePackagesTitle, StringFormatter.combineHash(this.buttonClose, StringFormatter.combineHash(this.buttonRestart, StringFormatter.combineHash(this.buttonRecord, StringFormatter.combineHash(this.nextSubtitle, StringFormatter.combineHash(this.nowSubtitle, StringFormatter.combineHash(this.categoriesSubtitle, this.favoriteText.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Produces ChannelGuide(favoriteText=…, …, noEpgInfo=…), with
        // StringFormatter.appendClosing given the last value and ')' to finish the string.
        StringBuilder sb = new StringBuilder("ChannelGuide(favoriteText=");
        sb.append(this.favoriteText);
        sb.append(", categoriesSubtitle=");
        sb.append(this.categoriesSubtitle);
        sb.append(", nowSubtitle=");
        sb.append(this.nowSubtitle);
        sb.append(", nextSubtitle=");
        sb.append(this.nextSubtitle);
        sb.append(", buttonRecord=");
        sb.append(this.buttonRecord);
        sb.append(", buttonRestart=");
        sb.append(this.buttonRestart);
        sb.append(", buttonClose=");
        sb.append(this.buttonClose);
        sb.append(", tvGuidePackagesTitle=");
        sb.append(this.tvGuidePackagesTitle);
        sb.append(", noEpgInfo=");
        return StringFormatter.appendClosing(sb, this.noEpgInfo, ')');
    }
}
