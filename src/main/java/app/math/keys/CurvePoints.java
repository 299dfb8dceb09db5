/*
 * Holds three Point2 values, exposed as public fields and as getters. The protected constructor
 * passes six nulls to CurveBase and assigns no point itself.
 */
package app.math.keys;

import app.math.points.Point2;

public class CurvePoints extends CurveBase
{
  public Point2 pointA;
  public Point2 pointB;
  public Point2 pointC;

  public Point2 getPointB()
  {
    return this.pointB;
  }

  public Point2 getPointA()
  {
    return this.pointA;
  }

  public Point2 getPointC()
  {
    return this.pointC;
  }

  protected CurvePoints()
  {
    super(null, null, null, null, null, null);
  }
}
