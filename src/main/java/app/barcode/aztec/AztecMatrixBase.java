/*
 * Final class that extends MatrixBase and adds no members of its own.
 */
package app.barcode.aztec;

import matrix.MatrixBase;

public final class AztecMatrixBase extends MatrixBase {

}
