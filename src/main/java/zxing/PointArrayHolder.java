/*
 * Holds only a shared zero-length p_2 array in a final class that implements m_2.
 */
package zxing;

import com.google.zxing.m_2;
import com.google.zxing.p_2;

public final class PointArrayHolder implements m_2 {
  private static final p_2[] EMPTY_RESULT_POINTS = new p_2[0];
}
