package app.anim.keyframe;

import androidx.annotation.RestrictTo;

/**
 * <p>Values handed to a {@link ValueCallback2} when it computes a value.</p>
 */
public class FrameValues<T> {
 // 开始x
 public float startX;
 // 开始y
 public float startY;
 // 开始的值
 public T startValue;
 // 截止的值
 public T endValue;
 /**
  * Progress between startValue and endValue.
  */
 public float fraction;

 public float pivotX;
 public float pivotY;

 /**
  * Overwrites every field and returns the same instance, so one object is reused for each
  * computation.
  */
 @RestrictTo(RestrictTo.Scope.LIBRARY)
 public FrameValues<T> setValues(
         float startX,
         float startY,
         T startValue,
         T endValue,
         float fraction,
         float pivotX,
         float pivotY) {
  this.startX = startX;
  this.startY = startY;
  this.startValue = startValue;
  this.endValue = endValue;
  this.fraction = fraction;
  this.pivotX = pivotX;
  this.pivotY = pivotY;
  return this;
 }

}
