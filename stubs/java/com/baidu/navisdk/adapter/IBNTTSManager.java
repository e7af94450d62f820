// Stand-in for the Baidu navigation SDK's TTS manager (speech is not rebuilt).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public interface IBNTTSManager {
    void initTTS(BNTTsInitConfig config);
}
