/*
 * Holds two lazily created mediators for a page store: panel state and the selected voice packet.
 * Each is built by its factory singleton on the first getter call and kept for the store's
 * lifetime. VoicePacketMode is an immutable value that describes a voice packet by voice id, human
 * type, digital id and digital type, with equality over all four fields.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.jmode.asr.HumanType;
import com.baidu.navisdk.pronavi.jmode.panel.PanelState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoicePacketStore extends BaseStore {
    /**
     * The two Lazy fields are independent; reading one does not create the other.
     */
    private final Lazy<ObservableMediator<PanelState>> panelData = LazyKt.lazy(PanelLiveDataFactory.INSTANCE);
    private final Lazy<ObservableMediator<VoicePacketMode>> voicePacketLiveData = LazyKt.lazy(VoicePacketLiveDataFactory.INSTANCE);

    public final ObservableMediator<PanelState> getPanelData() {
        return (ObservableMediator) this.panelData.getValue();
    }

    public final ObservableMediator<VoicePacketMode> getVoicePacketData() {
        return (ObservableMediator) this.voicePacketLiveData.getValue();
    }

    /**
     * All fields are final. voiceId, humanType and digitalType are required to be non-null, while
     * digitalId may be null.
     */
    public static final class VoicePacketMode {
        private final String digitalId;
        private final String digitalType;
        private final HumanType humanType;
        private final String voiceId;

        public VoicePacketMode(String voiceId, HumanType humanType, String digitalId, String digitalType) {
            // Kotlin's checkNotNullParameter throws a NullPointerException naming the parameter if
            // it is null; digitalId is not checked.
            Intrinsics.checkNotNullParameter(voiceId, "voiceId");
            Intrinsics.checkNotNullParameter(humanType, "humanType");
            Intrinsics.checkNotNullParameter(digitalType, "digitalType");
            this.voiceId = voiceId;
            this.humanType = humanType;
            this.digitalId = digitalId;
            this.digitalType = digitalType;
        }

        public final HumanType getHumanType() {
            return this.humanType;
        }

        public final String getDigitalId() {
            return this.digitalId;
        }

        public final String getDigitalType() {
            return this.digitalType;
        }

        // Each set bit in mask selects the default value for that argument
        public VoicePacketMode(String voiceId, HumanType humanType, String digitalId, String digitalType, int mask, DefaultConstructorMarker marker) {
            // voiceId has no default and passes through unchanged. Bit 2 picks HumanType.NORMAL,
            // bit 4 a null digitalId, and bit 8 a digitalType of "4". Example: mask 12 keeps
            // voiceId and humanType, sets digitalId to null and digitalType to "4".
            this(voiceId, (mask & 2) != 0 ? HumanType.NORMAL : humanType, (mask & 4) != 0 ? null : digitalId, (mask & 8) != 0 ? "4" : digitalType);
        }

        public String toString() {
            return "RGVoicePacketMode(voiceId=" + this.voiceId + ", humanType=" + this.humanType + ", digitalId=" + this.digitalId + ", digitalType=" + this.digitalType + ')';
        }

        public int hashCode() {
            // Mixes voiceId, humanType, digitalId and digitalType in that order with factor 31; a
            // null digitalId counts as 0.
            int result = ((this.voiceId.hashCode() * 31) + this.humanType.hashCode()) * 31;
            String id = this.digitalId;
            return ((result + (id == null ? 0 : id.hashCode())) * 31) + this.digitalType.hashCode();
        }

        /**
         * humanType is compared by reference with !=, while the three strings are compared by
         * content. A null digitalId matches only another null.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VoicePacketMode)) {
                return false;
            }
            VoicePacketMode voicePacketMode = (VoicePacketMode) other;
            if (!Intrinsics.areEqual((Object) this.voiceId, (Object) voicePacketMode.voiceId)) {
                return false;
            }
            if (this.humanType != voicePacketMode.humanType) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.digitalId, (Object) voicePacketMode.digitalId)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.digitalType, (Object) voicePacketMode.digitalType)) {
                return false;
            }
            return true;
        }
    }
}
