/*
 * Holds one report as 21 public, mutable, nullable fields covering content, stream, session, user,
 * device, app and message data, with equals, hashCode and toString built from all of them.
 * Conversion to and from a format goes through the serializer reached via Companion. The
 * no-argument constructor gives a body with every field null, while
 * QoeRequestBodySerializer.deserialize builds one with the int constructor and then assigns all 21
 * fields itself.
 */
package app.qoe.request;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

import kotlinx.serialization.Serializable;

@Serializable
public final class QoeRequestBody {
    /**
     * Static entry point whose serializer() returns the shared QoeRequestBodySerializer instance.
     */
    public static final QoeRequestBodyCompanion Companion = new QoeRequestBodyCompanion();
    public String contentId;
    public String containerId;
    public String title;
    public String streamUrl;
    public String sessionId;
    public String userId;
    public String streamType;
    /**
     * The only floating-point field; width, height and bitrate below are the only integer fields,
     * and all the others are strings.
     */
    public Double value;
    public String device;
    public Integer width;
    public Integer height;
    public Integer bitrate;
    public String code;
    public String medium;
    public String os;
    public String deviceModel;
    public String app;
    public String appVersion;
    public String type;
    public String token;
    public String message;

    /**
     * Sets every field to null, which is also the value serialize leaves out unless the format
     * asks to keep default values.
     */
    public QoeRequestBody() {
        this.contentId = null;
        this.containerId = null;
        this.title = null;
        this.streamUrl = null;
        this.sessionId = null;
        this.userId = null;
        this.streamType = null;
        this.value = null;
        this.device = null;
        this.width = null;
        this.height = null;
        this.bitrate = null;
        this.code = null;
        this.medium = null;
        this.os = null;
        this.deviceModel = null;
        this.app = null;
        this.appVersion = null;
        this.type = null;
        this.token = null;
        this.message = null;
    }

    // Leaves all fields unset; the serializer fills them in afterwards
    public QoeRequestBody(int flags) {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QoeRequestBody)) {
            return false;
        }
        QoeRequestBody qoeRequestBody = (QoeRequestBody) obj;
        // Two bodies are equal only when all 21 fields match pairwise, with null equal only to
        // null; value compares through Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
        return Intrinsics.areEqual(this.contentId, qoeRequestBody.contentId) && Intrinsics.areEqual(this.containerId, qoeRequestBody.containerId) && Intrinsics.areEqual(this.title, qoeRequestBody.title) && Intrinsics.areEqual(this.streamUrl, qoeRequestBody.streamUrl) && Intrinsics.areEqual(this.sessionId, qoeRequestBody.sessionId) && Intrinsics.areEqual(this.userId, qoeRequestBody.userId) && Intrinsics.areEqual(this.streamType, qoeRequestBody.streamType) && Intrinsics.areEqual(this.value, qoeRequestBody.value) && Intrinsics.areEqual(this.device, qoeRequestBody.device) && Intrinsics.areEqual(this.width, qoeRequestBody.width) && Intrinsics.areEqual(this.height, qoeRequestBody.height) && Intrinsics.areEqual(this.bitrate, qoeRequestBody.bitrate) && Intrinsics.areEqual(this.code, qoeRequestBody.code) && Intrinsics.areEqual(this.medium, qoeRequestBody.medium) && Intrinsics.areEqual(this.os, qoeRequestBody.os) && Intrinsics.areEqual(this.deviceModel, qoeRequestBody.deviceModel) && Intrinsics.areEqual(this.app, qoeRequestBody.app) && Intrinsics.areEqual(this.appVersion, qoeRequestBody.appVersion) && Intrinsics.areEqual(this.type, qoeRequestBody.type) && Intrinsics.areEqual(this.token, qoeRequestBody.token) && Intrinsics.areEqual(this.message, qoeRequestBody.message);
    }

    /**
     * Every field is public and mutable, so changing one after the body is stored in a hash-based
     * collection changes this result and the stored entry can no longer be found.
     */
    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, counting null as 0 and
        // letting int arithmetic wrap. Example: with only contentId set to a string of hash h, h
        // is multiplied by 31 here and 19 more times below, giving h * 31^20; with every field
        // null the result is 0.
        int result = (contentId == null ? 0 : contentId.hashCode()) * 31;
        result = (result + (containerId == null ? 0 : containerId.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (streamUrl == null ? 0 : streamUrl.hashCode())) * 31;
        result = (result + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        result = (result + (streamType == null ? 0 : streamType.hashCode())) * 31;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        result = (result + (device == null ? 0 : device.hashCode())) * 31;
        result = (result + (width == null ? 0 : width.hashCode())) * 31;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        result = (result + (bitrate == null ? 0 : bitrate.hashCode())) * 31;
        result = (result + (code == null ? 0 : code.hashCode())) * 31;
        result = (result + (medium == null ? 0 : medium.hashCode())) * 31;
        result = (result + (os == null ? 0 : os.hashCode())) * 31;
        result = (result + (deviceModel == null ? 0 : deviceModel.hashCode())) * 31;
        result = (result + (app == null ? 0 : app.hashCode())) * 31;
        result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (token == null ? 0 : token.hashCode())) * 31;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists each field as name=value in declaration order, and a null field prints as the text
        // null.
        StringBuilder sb = new StringBuilder("QoeRequestBody(contentId=");
        sb.append(this.contentId);
        sb.append(", containerId=");
        sb.append(this.containerId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", streamType=");
        sb.append(this.streamType);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", os=");
        sb.append(this.os);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", message=");
        // The message and the closing parenthesis go to StringFormatter.appendClosing, and its
        // result is returned as the finished text.
        return StringFormatter.appendClosing(sb, this.message, ')');
    }
}
