// Stand-in for the navigation SDK's speech output (speech is not rebuilt): it counts the stops (the SDK is not served).
package com.baidu.navisdk.comapi.tts;

public class TTSPlayerControl {
    private static int stops;

    public static void stopVoiceTTSOutput() { stops++; }

    public static int getStopCount() { return stops; }
}
