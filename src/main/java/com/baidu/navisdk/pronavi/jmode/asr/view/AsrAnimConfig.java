/*
 * Picks the animation assets for the voice-assistant figure across five slots: center, top, left,
 * bottom and right. AsrAnimFactory.create reads the state of an AsrEvent and fills the slots that
 * state needs. It then runs applyFeatureFlags, which clears or swaps slots according to cloud
 * switches that are read from CloudConfig on every call. Every item placed in a slot is one of the
 * shared static AnimItem constants, so one instance can sit in many configs at once. createDefault
 * skips the event and fills only the top slot before the same flag pass.
 */
package com.baidu.navisdk.pronavi.jmode.asr.view;

import com.baidu.navisdk.asr.AsrManager;
import com.baidu.navisdk.model.asr.AsrModel;
import com.baidu.navisdk.module.cloudconfig.CloudConfig;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder of the five slot items. Every slot starts null, and a null slot means no item is assigned
 * there. The setters let callers change slots after the factory has filled them.
 */
public final class AsrAnimConfig {

    /**
     * Single shared factory. The marker argument only reaches the private constructor, and null is
     * passed for it.
     */
    public static final AsrAnimFactory FACTORY = new AsrAnimFactory(null);

    /**
     * create fills this with BALL unless the ball switch is off.
     */
    private AnimItem centerItem;

    private AnimItem topItem;

    /**
     * Carries the state-specific listen, recognize or speak item, or DEFAULT when the man switch
     * is off.
     */
    private AnimItem leftItem;

    /**
     * Carries the man background listen or speak item. START with xTempFlag set and the enter
     * switch on leaves it null.
     */
    private AnimItem bottomItem;

    private AnimItem rightItem;

    // first_listen
    private static final AnimItem FIRST_LISTEN = new AnimItem(
        "xdman/first_listen/first_listen.json",
        "xdman/first_listen/images",
        false);

    // second_listen
    private static final AnimItem SECOND_LISTEN = new AnimItem(
        "xdman/second_listen/second_listen.json",
        "xdman/second_listen/images",
        false, 4, null);

    // recognize
    private static final AnimItem RECOGNIZE = new AnimItem(
        "xdman/recognize/recognize.json",
        "xdman/recognize/images",
        false, 4, null);

    // positive_speak
    private static final AnimItem POSITIVE_SPEAK = new AnimItem(
        "xdman/positive_speak/positive_speak.json",
        "xdman/positive_speak/images",
        false, 4, null);

    // negative_speak
    private static final AnimItem NEGATIVE_SPEAK = new AnimItem(
        "xdman/negative_speak/negative_speak.json",
        "xdman/negative_speak/images",
        false, 4, null);

    // negative_speak alias
    private static final AnimItem NEGATIVE_SPEAK_ALIAS = NEGATIVE_SPEAK;

    // wave
    private static final AnimItem WAVE = new AnimItem(
        "xdman/bigpanel/wave/wave.json",
        "xdman/bigpanel/wave/images",
        false, 4, null);

    // ball
    private static final AnimItem BALL = new AnimItem(
        "xdman/bigpanel/ball/ball.json",
        "xdman/bigpanel/ball/images",
        false, 4, null);

    // enter
    private static final AnimItem ENTER = new AnimItem(
        "xdman/bigpanel/enter/enter.json",
        "xdman/bigpanel/enter/images",
        false, 4, null);

    // man_bg/listen
    private static final AnimItem MAN_LISTEN = new AnimItem(
        "xdman/manbg/listen/listen.json",
        "xdman/manbg/listen/images",
        false, 4, null);

    // man_bg/speak
    private static final AnimItem MAN_SPEAK = new AnimItem(
        "xdman/manbg/speak/speak.json",
        "xdman/manbg/speak/images",
        false, 4, null);

    // man_bg/listen alias
    private static final AnimItem MAN_LISTEN_ALIAS = MAN_LISTEN;

    // man_bg/speak alias
    private static final AnimItem MAN_SPEAK_ALIAS = MAN_SPEAK;

    // default
    private static final AnimItem DEFAULT = new AnimItem(
        "xdman/default/default.json",
        "xdman/default/images",
        false, 4, null);

    /**
     * A JSON animation path, its image folder and a repeat flag. There are no setters, and equals
     * and hashCode cover all three fields, so two items built from the same arguments compare
     * equal and hash alike.
     */
    public static final class AnimItem {

        private String animatePath;
        private String imagePath;
        private boolean isManRepeat;

        public AnimItem(String animatePath, String imagePath, boolean isManRepeat) {
            this.animatePath = animatePath;
            this.imagePath = imagePath;
            this.isManRepeat = isManRepeat;
        }

        // Each set bit of defaultsMask replaces the matching argument with its default value
        public AnimItem(String animatePath, String imagePath, boolean isManRepeat, int defaultsMask,
                DefaultConstructorMarker marker) {
            // Worked case for the constants, which all pass mask 4. Both 4&1 and 4&2 are 0, so
            // both paths are kept. 4&4 is 4, so isManRepeat becomes true even though false was
            // passed. Only FIRST_LISTEN, built with the three-argument constructor, keeps false.
            // Mask 7 from the no-argument constructor gives null paths and true.
            this((defaultsMask & 1) != 0 ? null : animatePath,
                    (defaultsMask & 2) != 0 ? null : imagePath,
                    (defaultsMask & 4) != 0 ? true : isManRepeat);
        }

        public AnimItem() {
            this(null, null, false, 7, null);
        }

        public String getAnimatePath() {
            return animatePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AnimItem)) {
                return false;
            }
            AnimItem item = (AnimItem) other;
            // Intrinsics.areEqual treats two nulls as equal, so items with missing paths can still
            // match.
            if (!Intrinsics.areEqual(animatePath, item.animatePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(imagePath, item.imagePath)) {
                return false;
            }
            return isManRepeat == item.isManRepeat;
        }

        @Override
        public int hashCode() {
            // Worked case: null paths with the flag true give 0*31 = 0, then (0 + 0)*31 = 0, then
            // plus 1 = 1. This must stay in step with equals.
            int result = (animatePath == null ? 0 : animatePath.hashCode()) * 31;
            result = (result + (imagePath != null ? imagePath.hashCode() : 0)) * 31;
            return result + (isManRepeat ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Item(animatePath=" + animatePath +
                    ", imagePath=" + imagePath +
                    ", isManRepeat=" + isManRepeat +
                    ")";
        }
    }

    /**
     * Stateless. Each switch getter queries CloudConfig afresh, so a remote switch change shows up
     * on the next create call.
     */
    public static final class AsrAnimFactory {

        private AsrAnimFactory() {
        }

        public AsrAnimFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All six switch readers pass true as the fallback argument to getBoolean.
         */
        private boolean isManBgEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_man_bg_en", true);
        }

        private boolean isBallEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_ball_en", true);
        }

        private boolean isEnterEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_enter_en", true);
        }

        private boolean isManEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_man_en", true);
        }

        private boolean isStartEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_start_en", true);
        }

        private boolean isWaveEnabled() {
            return CloudConfig.getInstance().getBoolean("xd_wave_en", true);
        }

        /**
         * Builds a new config per call, so callers may mutate the result freely. xTempFlag is read
         * only in the START branch.
         */
        public AsrAnimConfig create(AsrEvent event, boolean xTempFlag, boolean isTempEktEnable) {
            AsrAnimConfig config = new AsrAnimConfig();

            // An INVALID state returns before wave, ball and the flag pass, so all five slots stay
            // null. A null event does not take this exit and still gets wave and ball.
            if ((event != null ? event.getState() : null) == AsrState.INVALID) {
                return config;
            }

            // wave
            config.rightItem = getWaveItem();

            // ball
            config.centerItem = getBallItem();

            // The null check is needed because a Java switch on a null enum throws
            // NullPointerException. With no state, only the right and center slots are filled.
            AsrState state = event != null ? event.getState() : null;
            if (state != null) {
                switch (state) {
                    // Case with xTempFlag true and both the start and enter switches on: left
                    // becomes FIRST_LISTEN, bottom becomes null and top becomes ENTER. Case with
                    // xTempFlag false: left becomes SECOND_LISTEN and bottom becomes MAN_LISTEN
                    // whatever the switches say, while top still follows the enter switch.
                    case START:
                        // check config to show first_listen
                        config.leftItem = xTempFlag && isStartEnabled() ?
                                getFirstListenItem()
                                : getSecondListenItem();
                        config.bottomItem = xTempFlag && isEnterEnabled() ?
                                null
                                : getManListenAliasItem();
                        config.topItem = isEnterEnabled() ? getEnterItem() : null;
                        break;
                    // The current AsrManager model decides the left item. replyType 2 gives
                    // NEGATIVE_SPEAK, and any other value or no model gives POSITIVE_SPEAK.
                    case PLAY:
                    case MUTIPLY_PLAY:
                        config.bottomItem = getManSpeakItem();
                        AsrModel model = AsrManager.getInstance().getCurrentModel();
                        config.leftItem = model != null && model.replyType == 2 ?
                                getNegativeItem()
                                : getPositiveItem();
                        break;
                    case LISTEN:
                        config.leftItem = getSecondListenItem();
                        config.bottomItem = getManListenItem();
                        break;
                    // The alias getters used here and for REJECT return the same instances as
                    // MAN_LISTEN, MAN_SPEAK and NEGATIVE_SPEAK.
                    case RELISTEN:
                        config.leftItem = getSecondListenItem();
                        config.bottomItem = getManListenAliasItem();
                        break;
                    case RECOGNIZE:
                        config.leftItem = getRecognizeItem();
                        config.bottomItem = getManListenItem();
                        break;
                    case REJECT:
                        config.leftItem = getNegativeAliasItem();
                        config.bottomItem = getManSpeakAliasItem();
                        break;
                    // A state with no case, such as STOP, keeps only wave and ball before the flag
                    // pass.
                    default:
                        break;
                }
            }

            // features
            applyFeatureFlags(config);

            return config;
        }

        public AnimItem getBallItem() {
            return BALL;
        }

        public AnimItem getDefaultItem() {
            return DEFAULT;
        }

        public AnimItem getEnterItem() {
            return ENTER;
        }

        public AnimItem getManListenItem() {
            return MAN_LISTEN;
        }

        public AnimItem getManSpeakAliasItem() {
            return MAN_SPEAK_ALIAS;
        }

        public AnimItem getManSpeakItem() {
            return MAN_SPEAK;
        }

        public AnimItem getManListenAliasItem() {
            return MAN_LISTEN_ALIAS;
        }

        public AnimItem getNegativeItem() {
            return NEGATIVE_SPEAK;
        }

        public AnimItem getPositiveItem() {
            return POSITIVE_SPEAK;
        }

        public AnimItem getRecognizeItem() {
            return RECOGNIZE;
        }

        public AnimItem getNegativeAliasItem() {
            return NEGATIVE_SPEAK_ALIAS;
        }

        public AnimItem getSecondListenItem() {
            return SECOND_LISTEN;
        }

        public AnimItem getFirstListenItem() {
            return FIRST_LISTEN;
        }

        public AnimItem getWaveItem() {
            return WAVE;
        }

        /**
         * Top is set to ENTER without reading the enter switch, and applyFeatureFlags never
         * touches the top slot. The result is therefore ENTER on top with the other four slots
         * null.
         */
        public AsrAnimConfig createDefault(boolean isTempEktEnable) {
            AsrAnimConfig config = new AsrAnimConfig();
            config.topItem = getEnterItem();
            applyFeatureFlags(config);
            return config;
        }

        /**
         * Runs after the slots are filled, so the switches override the state choices, and each
         * rule acts only on a slot that is already set. The man switch swaps left for DEFAULT
         * instead of clearing it. Example: LISTEN with the man switch off ends with left as
         * DEFAULT and bottom as MAN_LISTEN.
         */
        private void applyFeatureFlags(AsrAnimConfig config) {
            if (!isWaveEnabled() && config.rightItem != null) {
                config.rightItem = null;
            }
            if (!isBallEnabled() && config.centerItem != null) {
                config.centerItem = null;
            }
            if (!isManEnabled() && config.leftItem != null) {
                config.leftItem = getDefaultItem();
            }
            if (!isManBgEnabled() && config.bottomItem != null) {
                config.bottomItem = null;
            }
        }
    }

    public AnimItem getCenterItem() {
        return centerItem;
    }

    public AnimItem getTopItem() {
        return topItem;
    }

    public AnimItem getLeftItem() {
        return leftItem;
    }

    public AnimItem getBottomItem() {
        return bottomItem;
    }

    public AnimItem getRightItem() {
        return rightItem;
    }

    /**
     * Writing a slot here bypasses the cloud switches applied by the factory.
     */
    public void setCenterItem(AnimItem centerItem) {
        this.centerItem = centerItem;
    }

    public void setTopItem(AnimItem topItem) {
        this.topItem = topItem;
    }

    public void setLeftItem(AnimItem leftItem) {
        this.leftItem = leftItem;
    }

    public void setBottomItem(AnimItem bottomItem) {
        this.bottomItem = bottomItem;
    }

    public void setRightItem(AnimItem rightItem) {
        this.rightItem = rightItem;
    }
}
