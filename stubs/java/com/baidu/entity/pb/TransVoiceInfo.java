// Stand-in for the navigation SDK's route-explanation message of the SDK's protocol (the SDK is not served).
package com.baidu.entity.pb;

import com.google.protobuf.ByteString;

public class TransVoiceInfo {
    private ByteString contentBeg;
    private ByteString contentEnd;

    public boolean hasContentBeg() { return contentBeg != null; }

    public ByteString getContentBeg() { return contentBeg; }

    public boolean hasContentEnd() { return contentEnd != null; }

    public ByteString getContentEnd() { return contentEnd; }
}
