// Stand-in for the navigation SDK's route-explanation message of the SDK's protocol (the SDK is not served).
package com.baidu.entity.pb;

import com.google.protobuf.ByteString;

public class TransPanel {
    private ByteString content;
    private ByteString subContent;
    private Integer displayDuration;
    private Integer pattern;
    private Integer iconId;
    private Integer isDefaultChoose;
    private Integer baseMapType;

    /**
     * Unset fields stay null in this stub, so getContent gives null and the int getters throw
     * NullPointerException, whereas a protobuf message gives ByteString.EMPTY and 0.
     */
    public boolean hasContent() { return content != null; }

    public ByteString getContent() { return content; }

    public TransPanel setContent(ByteString v) { content = v; return this; }

    public boolean hasSubContent() { return subContent != null; }

    public ByteString getSubContent() { return subContent; }

    public boolean hasDisplayDuration() { return displayDuration != null; }

    public int getDisplayDuration() { return displayDuration; }

    public TransPanel setDisplayDuration(Integer v) { displayDuration = v; return this; }

    public boolean hasPattern() { return pattern != null; }

    public int getPattern() { return pattern; }

    public boolean hasIconId() { return iconId != null; }

    public int getIconId() { return iconId; }

    public boolean hasIsDefaultChoose() { return isDefaultChoose != null; }

    public int getIsDefaultChoose() { return isDefaultChoose; }

    public boolean hasBaseMapType() { return baseMapType != null; }

    public int getBaseMapType() { return baseMapType; }
}
