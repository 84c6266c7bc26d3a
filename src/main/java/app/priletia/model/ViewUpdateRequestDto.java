/*
 * Holds one immutable set of 23 nullable values (strings, Long and Integer numbers and three raw
 * lists) and gives it value semantics. ViewUpdateRequestDtoSerializer decodes into it through the
 * mask constructor, which keeps only the arguments whose bit is set. The plain constructor copies
 * every argument as given. The static serializers array supplies the element serializers for the
 * three list fields. equals, hashCode and toString all walk the fields in the element order the
 * serializer uses, from token at 0 to tags at 22.
 */
package app.priletia.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ViewUpdateRequestDto {

    /**
     * Shared companion whose serializer() returns the single ViewUpdateRequestDtoSerializer
     * instance.
     */
    public static final ViewUpdateRequestDtoCompanion Companion = new ViewUpdateRequestDtoCompanion();
    /**
     * Has one slot per element, indexed in element order (0 token to 22 tags) rather than in the
     * field order below. Only three slots are filled: 7 (contentType) and 8 (genre) take string
     * lists, and 22 (tags) takes a list read with TagSerializer. For every null slot, the
     * serializer's childSerializers uses a built-in serializer instead. Moving an element means
     * keeping this array, the descriptor and the mask bits in step.
     */
    public static final KSerializer[] serializers = new KSerializer[]{
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        new ArrayListSerializer(StringSerializer.INSTANCE),
        new ArrayListSerializer(StringSerializer.INSTANCE),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        new ArrayListSerializer(TagSerializer.INSTANCE),
    };
    /**
     * The fields are declared in a different order from the elements. Only the constructor
     * argument order and the serializer's element indices decide what is read and written.
     */
    public final String token;
    public final String accountId;
    /**
     * contentType, genre and tags are raw Lists; their element types are fixed only by the
     * serializers in slots 7, 8 and 22.
     */
    public final List contentType;
    public final String containerId;
    public final Long contentDuration;
    public final List genre;
    public final String title;
    public final String chipset;
    public final String sessionId;
    public final String device;
    public final String medium;
    public final Long position;
    public final String brand;
    public final String ticket;
    public final String appVersion;
    public final Integer duration;
    public final String deviceModel;
    public final String os;
    public final String contentId;
    public final String appName;
    public final String engine;
    public final String userId;
    public final List tags;

    // bit n of mask tells whether element n was present
    public ViewUpdateRequestDto(int mask, String token, String ticket, String sessionId, String userId, String accountId, String contentId, String containerId, List contentType, List genre, String title, Long contentDuration, Integer duration, Long position, String medium, String appName, String appVersion, String device, String brand, String deviceModel, String os, String chipset, String engine, List tags) {
        // A field whose bit is clear is set to null, the default of every element, and its
        // argument is dropped. For example, mask 0x5 keeps token (0x1) and sessionId (0x4) and
        // nulls the other 21 fields, even if non-null values were passed for them.
        if ((mask & 1) == 0) this.token = null; else this.token = token;
        if ((mask & 2) == 0) this.ticket = null; else this.ticket = ticket;
        if ((mask & 4) == 0) this.sessionId = null; else this.sessionId = sessionId;
        if ((mask & 8) == 0) this.userId = null; else this.userId = userId;
        if ((mask & 0x10) == 0) this.accountId = null; else this.accountId = accountId;
        if ((mask & 0x20) == 0) this.contentId = null; else this.contentId = contentId;
        if ((mask & 0x40) == 0) this.containerId = null; else this.containerId = containerId;
        if ((mask & 0x80) == 0) this.contentType = null; else this.contentType = contentType;
        if ((mask & 0x100) == 0) this.genre = null; else this.genre = genre;
        if ((mask & 0x200) == 0) this.title = null; else this.title = title;
        if ((mask & 0x400) == 0) this.contentDuration = null; else this.contentDuration = contentDuration;
        if ((mask & 0x800) == 0) this.duration = null; else this.duration = duration;
        if ((mask & 0x1000) == 0) this.position = null; else this.position = position;
        if ((mask & 0x2000) == 0) this.medium = null; else this.medium = medium;
        if ((mask & 0x4000) == 0) this.appName = null; else this.appName = appName;
        if ((mask & 0x8000) == 0) this.appVersion = null; else this.appVersion = appVersion;
        if ((mask & 0x10000) == 0) this.device = null; else this.device = device;
        if ((mask & 0x20000) == 0) this.brand = null; else this.brand = brand;
        if ((mask & 0x40000) == 0) this.deviceModel = null; else this.deviceModel = deviceModel;
        if ((mask & 0x80000) == 0) this.os = null; else this.os = os;
        if ((mask & 0x100000) == 0) this.chipset = null; else this.chipset = chipset;
        if ((mask & 0x200000) == 0) this.engine = null; else this.engine = engine;
        // Bit 22 (0x400000) is the highest bit used; bits 23 and above have no effect.
        if ((mask & 0x400000) == 0) this.tags = null; else this.tags = tags;
    }

    /**
     * Copies every argument as given, nulls included, with no mask to filter them. tags is typed
     * ArrayList here but stored in a plain List field.
     */
    public ViewUpdateRequestDto(String token, String ticket, String sessionId, String userId, String accountId, String contentId, String containerId, List contentType, List genre, String title, Long contentDuration, Integer duration, Long position, String medium, String appName, String appVersion, String device, String brand, String deviceModel, String os, String chipset, String engine, ArrayList tags) {
        this.token = token;
        this.ticket = ticket;
        this.sessionId = sessionId;
        this.userId = userId;
        this.accountId = accountId;
        this.contentId = contentId;
        this.containerId = containerId;
        this.contentType = contentType;
        this.genre = genre;
        this.title = title;
        this.contentDuration = contentDuration;
        this.duration = duration;
        this.position = position;
        this.medium = medium;
        this.appName = appName;
        this.appVersion = appVersion;
        this.device = device;
        this.brand = brand;
        this.deviceModel = deviceModel;
        this.os = os;
        this.chipset = chipset;
        this.engine = engine;
        this.tags = tags;
    }

    // --- Equals ---
    @Override
    public final boolean equals(Object other) {
        // Identity short-cut. Otherwise the other object must be a ViewUpdateRequestDto and all 23
        // fields must match in turn.
        if (this == other) return true;
        if (!(other instanceof ViewUpdateRequestDto)) return false;
        ViewUpdateRequestDto o = (ViewUpdateRequestDto) other;
            // Intrinsics.areEqual is null-safe: two nulls are equal, and a null never equals a
            // non-null. Otherwise equals decides, so the lists compare element by element in
            // order.
            if (!Intrinsics.areEqual(token,       o.token))       return false;
            if (!Intrinsics.areEqual(ticket,      o.ticket))      return false;
            if (!Intrinsics.areEqual(sessionId,   o.sessionId))   return false;
            if (!Intrinsics.areEqual(userId,      o.userId))      return false;
            if (!Intrinsics.areEqual(accountId,   o.accountId))   return false;
            if (!Intrinsics.areEqual(contentId,   o.contentId))   return false;
            if (!Intrinsics.areEqual(containerId, o.containerId)) return false;
            if (!Intrinsics.areEqual(contentType, o.contentType)) return false;
            if (!Intrinsics.areEqual(genre,       o.genre))       return false;
            if (!Intrinsics.areEqual(title,       o.title))       return false;
        if (!Intrinsics.areEqual(contentDuration, o.contentDuration)) return false;
            if (!Intrinsics.areEqual(duration,    o.duration))    return false;
            if (!Intrinsics.areEqual(position,    o.position))    return false;
            if (!Intrinsics.areEqual(medium,      o.medium))      return false;
            if (!Intrinsics.areEqual(appName,     o.appName))     return false;
            if (!Intrinsics.areEqual(appVersion,  o.appVersion))  return false;
            if (!Intrinsics.areEqual(device,      o.device))      return false;
            if (!Intrinsics.areEqual(brand,       o.brand))       return false;
            if (!Intrinsics.areEqual(deviceModel, o.deviceModel)) return false;
            if (!Intrinsics.areEqual(os,          o.os))          return false;
            if (!Intrinsics.areEqual(chipset,     o.chipset))     return false;
            if (!Intrinsics.areEqual(engine,      o.engine))      return false;
        // The last field decides the result once the 22 before it have matched.
        return Intrinsics.areEqual(tags, o.tags);
    }

    // --- Hashcode ---
    @Override
    public final int hashCode() {
        // Starts from the token hash, or 0 for null, then folds in each following field in element
        // order as r * 31 + hash, letting int overflow wrap. Nulls add 0, so an all-null object
        // hashes to 0, and one with only tags set hashes to tags.hashCode(). It covers the same
        // fields as equals, so equal objects get equal hashes.
        int r = token != null ? token.hashCode() : 0;
        r = r * 31 + (ticket      != null ? ticket.hashCode()      : 0);
        r = r * 31 + (sessionId   != null ? sessionId.hashCode()   : 0);
        r = r * 31 + (userId      != null ? userId.hashCode()      : 0);
        r = r * 31 + (accountId   != null ? accountId.hashCode()   : 0);
        r = r * 31 + (contentId   != null ? contentId.hashCode()   : 0);
        r = r * 31 + (containerId != null ? containerId.hashCode() : 0);
        r = r * 31 + (contentType != null ? contentType.hashCode() : 0);
        r = r * 31 + (genre       != null ? genre.hashCode()       : 0);
        r = r * 31 + (title       != null ? title.hashCode()       : 0);
        r = r * 31 + (contentDuration != null ? contentDuration.hashCode() : 0);
        r = r * 31 + (duration    != null ? duration.hashCode()    : 0);
        r = r * 31 + (position    != null ? position.hashCode()    : 0);
        r = r * 31 + (medium      != null ? medium.hashCode()      : 0);
        r = r * 31 + (appName     != null ? appName.hashCode()     : 0);
        r = r * 31 + (appVersion  != null ? appVersion.hashCode()  : 0);
        r = r * 31 + (device      != null ? device.hashCode()      : 0);
        r = r * 31 + (brand       != null ? brand.hashCode()       : 0);
        r = r * 31 + (deviceModel != null ? deviceModel.hashCode() : 0);
        r = r * 31 + (os          != null ? os.hashCode()          : 0);
        r = r * 31 + (chipset     != null ? chipset.hashCode()     : 0);
        r = r * 31 + (engine      != null ? engine.hashCode()      : 0);
        r = r * 31 + (tags        != null ? tags.hashCode()        : 0);
        return r;
    }

    // --- ToString ---
    @Override
    public final String toString() {
        // Prints every field in element order as name=value. Null fields print as null and lists
        // use their own toString, e.g. ViewUpdateRequestDto(token=null, ticket=null, ...,
        // tags=[]).
        return "ViewUpdateRequestDto(token=" + token
                + ", ticket=" + ticket
                + ", sessionId=" + sessionId
                + ", userId=" + userId
                + ", accountId=" + accountId
                + ", contentId=" + contentId
                + ", containerId=" + containerId
                + ", contentType=" + contentType
                + ", genre=" + genre
                + ", title=" + title
                + ", contentDuration=" + contentDuration
                + ", duration=" + duration
                + ", position=" + position
                + ", medium=" + medium
                + ", appName=" + appName
                + ", appVersion=" + appVersion
                + ", device=" + device
                + ", brand=" + brand
                + ", deviceModel=" + deviceModel
                + ", os=" + os
                + ", chipset=" + chipset
                + ", engine=" + engine
                + ", tags=" + tags + ")";
    }
}
