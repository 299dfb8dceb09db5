/*
 * Mutable pair of horizontal and vertical scale factors that defaults to 1 by 1, with text such as
 * 1.0x2.0.
 */
package app.anim.keyframe;

public class ScaleXY {
 public  float scaleX;
 public  float scaleY;

 public ScaleXY(float scaleX, float scaleY) {
  this.scaleX = scaleX;
  this.scaleY = scaleY;
 }

 public ScaleXY() {
  this(1f, 1f);
 }
 public void set(float scaleX, float scaleY) {
  this.scaleX = scaleX;
  this.scaleY = scaleY;
 }
 /**
  * Compares with exact float equality, with no tolerance.
  */
 public boolean isEqualTo(float x, float y) {
  return scaleX == x && scaleY == y;
 }

 @Override public String toString() {
  return getScaleX() + "x" + getScaleY();
 }

 public float getScaleX() {
  return scaleX;
 }

 public float getScaleY() {
  return scaleY;
 }
}
