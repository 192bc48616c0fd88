/*
 * Final class implementing m_2 with an empty body; it declares no members.
 */
package app.barcode.aztec;

import com.google.zxing.m_2;

public final class AztecMatrixFactory implements m_2 {

}
