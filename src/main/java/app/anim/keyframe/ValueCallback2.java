/*
 * Supplies a value on behalf of a keyframe animation. computeValue writes its arguments into the
 * single FrameValues instance held in keyframe, then passes it to getValue. By default getValue
 * ignores that data and returns the value fixed at construction, and subclasses override it to
 * derive values. The one FrameValues is overwritten on each call, so its contents are valid only
 * during that getValue call.
 */
package app.anim.keyframe;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * 作用： 将特定属性的动画 KeyframeAnimation 的计算结果抛给动画的所有者
 * @param <T>
 */
@SuppressWarnings("unused")
public class ValueCallback2<T> {
 /**
  * 当前需要计算动画的所有者
  */
 @Nullable
 public BaseKeyframeAnimation<?, ?> animation;
 /**
  * 保存当前动画的所需结果
  */
 public final FrameValues<T> keyframe = new FrameValues<>();
 /**
  * 默认为空的构造函数
  */
 public ValueCallback2() {
  value = null;
 }
 @Nullable public T value;
 @SuppressWarnings("WeakerAccess") public ValueCallback2(@Nullable T value) {
  this.value = value;
 }

 /**
  *
  * 实现此方法 获取对应的值
  * @param frameValue 所有动画数据都在该实例内
  */
  @Nullable
  public T getValue(FrameValues<T> frameValue) {
   return value;
  }
 /**
  * 设置所属的 KeyframeAnimation
  */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
   this.animation = animation;
  }
 @SuppressWarnings("unused")
 @Nullable @RestrictTo(RestrictTo.Scope.LIBRARY)
 public final T computeValue(float startX,
                      float startY,
                      T startValue,
                      T endValue,
                      float fraction,
                      float adjystY,
                      float adjstX) {
  // The sixth argument is stored as pivotX and the seventh as pivotY.
  return getValue(keyframe.setValues(startX, startY, startValue, endValue, fraction, adjystY, adjstX));
 }
}
