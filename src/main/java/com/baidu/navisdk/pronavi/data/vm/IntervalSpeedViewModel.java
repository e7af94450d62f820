/*
 * Turns interval speed data from the page's interval model store into one mutable display state
 * for the view. speedStateLiveData lazily maps the store's interval LiveData through processInput,
 * which either fills the shared SpeedState from valid data or clears its numbers, then emits that
 * same object again. flagLiveData lazily exposes the store's flag, or an empty ObservableData when
 * the page or store is absent. Both lazies call getPage() on first access, so the page must
 * already be set when either getter is first used.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import com.baidu.navisdk.embed.R;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.IntervalSpeedData;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.common.StringUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class IntervalSpeedViewModel extends BaseViewModel {

   /**
    * Lazy in NONE mode has no synchronization, so first access must come from a single thread. If
    * the page or interval store is missing at that moment the provider returns null, and Kotlin's
    * lazy keeps that null for every later call.
    */
   private final Lazy speedStateLiveData = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new SpeedStateProvider());
   private final Lazy flagLiveData = LazyKt.lazy((Function0) new FlagLiveDataProvider());
   /**
    * A single instance is mutated on every emission and handed out again, so observers receive the
    * same object each time and should read its fields when notified.
    */
   private final SpeedState state = new SpeedState();
   private static final String TAG = "RGIntervalSpeedViewVM";

   /**
    * Holds the view's display fields; the color fields hold R.color resource ids, not resolved
    * color values.
    */
   public static final class SpeedState {
      private int limitSpeed;
      private int averageSpeed;
      private boolean overSpeed;
      private String limitSpeedUnit;
      private String remainDist;
      private int remainDistColor;
      private String remainDistUnit;
      private int speedSecondColor;
      private int limitColor;
      private int averageColor;
      private String averageSpeedUnit;

      /**
       * Clears only the limit, the average and the remaining distance; colors, unit labels and the
       * overspeed flag keep their last values.
       */
      public final void resetSpeedData() {
         this.limitSpeed = 0;
         this.remainDist = "";
         this.averageSpeed = 0;
      }

      public final void setOverSpeed(boolean overSpeed) {
         this.overSpeed = overSpeed;
      }

      public final boolean isOverSpeed() {
         return this.overSpeed;
      }

      public final int getLimitSpeed() {
         return this.limitSpeed;
      }

      public final void setLimitSpeed(int limitSpeed) {
         this.limitSpeed = limitSpeed;
      }

      public final String getLimitSpeedUnit() {
         return this.limitSpeedUnit;
      }

      public final String getRemainDist() {
         return this.remainDist;
      }

      public final void setRemainDist(String remainDist) {
         this.remainDist = remainDist;
      }

      public final int getRemainDistColor() {
         return this.remainDistColor;
      }

      public final void setRemainDistColor(int remainDistColor) {
         this.remainDistColor = remainDistColor;
      }

      public final String getRemainDistUnit() {
         return this.remainDistUnit;
      }

      public final void setRemainDistUnit(String remainDistUnit) {
         this.remainDistUnit = remainDistUnit;
      }

      public final int getAverageSpeed() {
         return this.averageSpeed;
      }

      public final void setAverageSpeed(int averageSpeed) {
         this.averageSpeed = averageSpeed;
      }

      public final int getLimitColor() {
         return this.limitColor;
      }

      public final void setLimitColor(int limitColor) {
         this.limitColor = limitColor;
      }

      public final int getAverageColor() {
         return this.averageColor;
      }

      public final void setAverageColor(int averageColor) {
         this.averageColor = averageColor;
      }

      public final void setSpeedSecondColor(int speedSecondColor) {
         this.speedSecondColor = speedSecondColor;
      }

      public final int getSpeedSecondColor() {
         return this.speedSecondColor;
      }

      public final String getAverageSpeedUnit() {
         return this.averageSpeedUnit;
      }

      public final void setAverageSpeedUnit(String averageSpeedUnit) {
         this.averageSpeedUnit = averageSpeedUnit;
      }

      @Override
      public String toString() {
         return "RGIntervalSpeedViewModel(limitSpeed=" + this.limitSpeed + ", limitSpeedUnit='" + this.limitSpeedUnit
                 + "', remainDist=" + this.remainDist + ", remainDistUnit='" + this.remainDistUnit
                 + "', averageSpeed=" + this.averageSpeed + ", averageSpeedUnit='" + this.averageSpeedUnit + "')";
      }

      /**
       * Both the remaining-distance and the second color start as the same text color, and both
       * limit and average start as the link color. The unit labels start from fixed strings, and
       * updateSpeedState later replaces the average label with a different string.
       */
      public SpeedState() {
         int defaultColor = R.color.nsdk_cl_text_b_mm;
         this.limitSpeedUnit = "限速";
         this.remainDist = "";
         this.remainDistColor = defaultColor;
         this.remainDistUnit = "剩余公里";
         this.speedSecondColor = defaultColor;
         this.limitColor = R.color.nsdk_cl_link_a;
         this.averageColor = R.color.nsdk_cl_link_a;
         this.averageSpeedUnit = "平均时速";
      }
   }

   final class SpeedStateProvider extends Lambda<MutableLiveData<SpeedState>> implements Function0<MutableLiveData<SpeedState>> {
      SpeedStateProvider() {
         super(0);
      }

      @Override
      public final MutableLiveData<SpeedState> invoke() {
         PageContext pageContext = getPage();
         if (pageContext != null) {
            com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel intervalModel = pageContext.getStore(com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel.class);
            if (intervalModel != null) {
               // Transformations.map applies processInput to each new interval value while the
               // mapped LiveData has an active observer.
               return (MutableLiveData<SpeedState>) Transformations.map(intervalModel.getIntervalLiveData(), data -> processInput(data));
            }
         }
         return null;
      }
   }

   final class FlagLiveDataProvider extends Lambda<LiveData<Boolean>> implements Function0<LiveData<Boolean>> {
      FlagLiveDataProvider() {
         super(0);
      }

      @Override
      public final LiveData<Boolean> invoke() {
         PageContext pageContext = getPage();
         LiveData<Boolean> liveData = null;
         if (pageContext != null) {
            com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel intervalModel = pageContext.getStore(com.baidu.navisdk.pronavi.data.model.IntervalSpeedViewModel.class);
            if (intervalModel != null) {
               liveData = intervalModel.getFlag();
            }
         }
         // Falls back to a fresh empty observable, so getFlagLiveData does not return null even
         // without a page or store.
         if (liveData == null) {
            liveData = new ObservableData<>();
         }

         return liveData;
      }
   }

   private final MutableLiveData<SpeedState> getSpeedStateSource() {
      return (MutableLiveData) this.speedStateLiveData.getValue();
   }

   public final LiveData<SpeedState> getSpeedState() {
      return getSpeedStateSource();
   }

   public final LiveData<Boolean> getFlagLiveData() {
      return (LiveData) this.flagLiveData.getValue();
   }

   @Override
   public void onBind() {
      super.onBind();
   }

   /**
    * Null or invalid input resets the numbers instead of updating them. Either way the shared
    * state is returned, so the mapped LiveData emits for every input value.
    */
   private final SpeedState processInput(IntervalSpeedData data) {
      NavLogModule logModule = NavLogModule.PRO_NAV;
      if (logModule.isLoggable()) {
         logModule.e(TAG, "handleIntervalSpeedData: " + data);
      }

      if (data != null && data.isValid()) {
         this.updateSpeedState(data);
      } else {
         this.state.resetSpeedData();
      }

      return this.state;
   }

   /**
    * Expects non-null input; processInput calls it only after checking data.isValid().
    */
   public void updateSpeedState(IntervalSpeedData input) {
      this.state.setLimitSpeed(input.getLimitSpeed());
      this.state.setAverageSpeed(input.getAverageSpeed());
      String remainDist = StringUtils.formatDistanceString(input.getCameraRemainDist());
      this.state.setRemainDist(remainDist);
      // Example: a remaining distance of 1500 is above 999 and takes the first label, the same
      // string as the constructor default; 800 takes the other label.
      this.state.setRemainDistUnit(input.getCameraRemainDist() > 999 ? "剩余公里" : "剩余米");
      int speedColor = R.color.nsdk_interval_avge_speed_color;
      this.state.setRemainDistColor(speedColor);
      int secondColor = R.color.nsdk_interval_avge_speed_second_color;
      this.state.setSpeedSecondColor(secondColor);
      boolean isOver = false;
      // The comparison is strict: with limit 80, an average of 85 counts as overspeed and an
      // average of 80 does not.
      if (input.getAverageSpeed() > input.getLimitSpeed()) {
         isOver = true;
      }

      this.state.setOverSpeed(isOver);
      // Overspeed paints both limit and average in the over-speed color. Otherwise the limit takes
      // the average-speed color and the average takes the second color, matching the
      // remaining-distance and second colors set above.
      if (this.state.isOverSpeed()) {
         int overColor = R.color.nsdk_interval_avge_over_speed_color;
         this.state.setLimitColor(overColor);
         this.state.setAverageColor(overColor);
      } else {
         this.state.setLimitColor(speedColor);
         this.state.setAverageColor(secondColor);
      }

      this.state.setAverageSpeedUnit("平均车速");
   }
}
