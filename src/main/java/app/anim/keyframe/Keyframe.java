/*
 * Holds one animation keyframe: its start and end values, its frame span and its interpolator. It
 * also converts the frame span into fractions of the owning composition's duration. Start and end
 * progress, and the Float or Integer casts of the values, are worked out on first call and cached
 * in public fields. Each cache uses a fixed sentinel to mean "not yet computed". containsProgress
 * builds on the cached progress pair to test a half-open range.
 */
package app.anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

@SuppressWarnings("unused")
public class Keyframe<T> {

 @Nullable public final LottieComposition composition;
 @Nullable public final T startValue;
 // 截止的值
 @Nullable public T endValue;
 //开始播放的时钟，
 public final float startFrame;
 // 播放结束的时钟
 @Nullable public Float endFrame;
 // 数据值的插值器
 @Nullable public final Interpolator interpolator;
 /**
  * Sentinel meaning the float caches are unset. The getters compare against it exactly, so a real
  * value equal to it is re-cast on every call.
  */
 public float cachedStartValueFloat = -3.9876458E06F;
 public float cachedEndValueFloat = -3.9876458E06F;
 /**
  * Sentinel for the int caches, with the same exact-match rule as the float caches.
  */
 public int cachedStartValueInt = 784923401;
 public int cachedEndValueInt = 784923401;

 /**
  * 运动路径的控制点
  */
 public PointF pathCp1 = null;
 public PointF pathCp2 = null;

 /**
  * 表示整个 composition 范围内的开始进度，范围 [0, 1]
  */
 public float startProgress = Float.MIN_VALUE;

 /**
  * 表示整个 composition 范围内的结束进度
  */
 public float endProgress = Float.MIN_VALUE;
 /**
  * @param composition
  * @param startValue 数据值的开始值
  * @param endValue 结束值
  * @param interpolator 插值器
  * @param startFrame keyframe的开始时钟
  * @param endFrame keyframe的结束时钟
  */
 public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                 @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
   this.composition = composition;
   this.startValue = startValue;
   this.endValue = endValue;
   this.interpolator = interpolator;
   this.startFrame = startFrame;
   this.endFrame = endFrame;
 }
 //构造函数
 public Keyframe(T value) {
  // With no composition, getStartProgress returns 0 and getEndProgress returns 1, so this keyframe
  // covers the whole range whatever its frames are.
  this.composition = null;
  this.startValue = value;
  this.endValue = value;
  this.interpolator = null;
  this.startFrame = Float.MIN_VALUE;
  this.endFrame = Float.MAX_VALUE;
 }
 //kefram的插值信息是否是固定的 为true 表示截止的值和开始的值不是插值计算的
 public boolean isHold() {
  return interpolator == null;
 }

 /**每个keyframe 是基于时间 帧进行管理的
  *开始时钟在整个 composition 所有时钟的占比
  */
 public float getStartProgress() {
  // A keyframe without a composition starts at progress 0.
  if (composition == null) {
   return 0f;
  }
  // Float.MIN_VALUE marks the field as not yet computed; the first result is stored there and
  // reused.
  if (startProgress == Float.MIN_VALUE) {
   // Example: startFrame 30, getStartFrame() 0 and getDurationFrames() 60 give 0.5.
   startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
  }
  return startProgress;
 }
 /**
  *同样为endProgress，表示整个 composition 时钟 范围内的结束时间点,
  */
 public float getEndProgress() {
  if (composition == null) {
   return 1f;
  }
  if (endProgress == Float.MIN_VALUE) {
   // A null endFrame makes the keyframe run to progress 1.
   if (endFrame == null) {
    endProgress = 1f;
   } else {
    float durationFrames = endFrame - startFrame;
    float durationProgress = durationFrames / composition.getDurationFrames();
    // Example: startFrame 30, endFrame 45 and getDurationFrames() 60 add 0.25 to 0.5, giving 0.75.
    endProgress = getStartProgress() + durationProgress;
   }
  }
  return endProgress;
 }
 //开始值转为 float
 public float getStartValueFloat() {
  if (cachedStartValueFloat == -3.9876458E06F) {
   // The cast unboxes startValue, so a non-Float value throws ClassCastException and a null one
   // throws NullPointerException.
   cachedStartValueFloat = (Float) startValue;
  }
  return cachedStartValueFloat;
 }
 //结束值转为 float
 public float getEndValueFloat() {
  if (cachedEndValueFloat == -3.9876458E06F) {
   cachedEndValueFloat = (Float) endValue;
  }
  return cachedEndValueFloat;
 }
 //开始值转为成int
 public int getStartValueInt() {
  if (cachedStartValueInt == 784923401) {
   // The same unboxing rule applies here with Integer: a value of another type or null throws.
   cachedStartValueInt = (Integer) startValue;
  }
  return cachedStartValueInt;
 }
 //截止值转为成int
 public int getEndValueInt() {
  if (cachedEndValueInt == 784923401) {
   cachedEndValueInt = (Integer) endValue;
  }
  return cachedEndValueInt;
 }
 /**
  * 是否包含 传入的 progress
  * progress 为整个 composition 时钟 范围占比
  * @param progress
  */
 public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
  // The end is excluded. With start 0.5 and end 0.75, a progress of 0.75 is not contained.
  return progress >= getStartProgress() && progress < getEndProgress();
 }
 @Override public String toString() {
  return "Keyframe{" +
          "startValue=" + startValue +
          ", endValue=" + endValue +
          ", startFrame=" + startFrame +
          ", endFrame=" + endFrame +
          ", interpolator=" + interpolator +
          '}';
 }
}
