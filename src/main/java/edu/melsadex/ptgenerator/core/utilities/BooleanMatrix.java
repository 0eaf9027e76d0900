package edu.melsadex.ptgenerator.core.utilities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class represents a matrix of booleans. So it is, actually, a MarkedTable with  marks of
 * the same type and the matrix of Integers which can be equal to 0 (corresponds to false)
 * or to 1 (corresponds to true).
 * Operations on the matrix are laid as follows:
 *  1. Addition: curMatrix[i, j] == false && that[i, j] == false -> curMatrix[i, j] == false,
 *               otherwise the cell in the resulting matrix equals to true
 *  2. Multiplication: matrix-matrix multiplication where boolean matrix multiplied by another
 *                     boolean matrix where addition and multiplication are logical or and logical
 *                     and respectively.
 *  3. There is also an operation to get a transposed matrix for a matrix.
 *
 * @param <MarkType> - type of marks used for both rows and columns.
 */
public class BooleanMatrix<MarkType> extends MarkedTable<MarkType, MarkType, Integer> {

    /**
     * This helper method is used to create an identity matrix of the given size.
     * @param marks - marks of the matrix to create.
     * @param <MarkType> - type of marks to be used.
     * @return - identity matrix.
     * @throws NullPointerException - when given marks equals to null.
     * @throws IllegalArgumentException - if given marks contain two or more equal
     *                                   entries (which is forbidden for BooleanMatrix).
     */
    public static<MarkType> BooleanMatrix<MarkType> getIdentityMatrix(List<MarkType> marks)
            throws IllegalArgumentException {
        // Rows and columns share the same marks, so the matrix is square and contents.length is
        // both its height and its width.
        BooleanMatrix<MarkType> matrix = new BooleanMatrix<>(marks);
        Object[][] contents = matrix.getContents();
        // Only the diagonal is set. The constructor has already zeroed every other cell, so a
        // three-mark list gives 1 at [0][0], [1][1] and [2][2] and 0 elsewhere.
        for (int i = 0; i < contents.length; i++) {
            contents[i][i] = 1;
        }
        return matrix;
    }

    /**
     * This method is used to determine whether some list contains at least two
     * equal elements.
     * @param list - list to be checked.
     * @return - true in case there are at least two equal entries in the list,
     *           otherwise false.
     */
    private boolean containsDuplicates(List<MarkType> list) {
        // A mark counts as a duplicate when HashSet.add returns false. This relies on the marks'
        // equals and hashCode.
        Set<MarkType> testSet = new HashSet<>();
        for (MarkType mark : list) {
            if (!testSet.add(mark)) {
                return true;
            }
        }
        return false;
    }

    public BooleanMatrix(List<MarkType> marks) throws IllegalArgumentException, NullPointerException {
        // The superclass runs first, so a null list raises NullPointerException and an empty list
        // raises IllegalArgumentException before the duplicate check is reached.
        super(marks, marks);

        // Duplicates are rejected because cell lookup by mark uses indexOf, which would only ever
        // reach the first of two equal marks.
        if (containsDuplicates(marks)) {
            throw new IllegalArgumentException();
        }

        // The base table leaves cells null, and booleanAdd and booleanMultiply throw on null.
        // Every cell therefore starts as 0 (false).
        Object[][] contents = getContents();
        for (int i = 0; i < contents.length; i++) {
            for (int j = 0; j < contents[i].length; j++) {
                contents[i][j] = 0;
            }
        }
    }

    /**
     * This method is used to add the given matrix to this matrix.
     * @param that - matrix to be added to this one.
     * @return - addition of this one and the given one. It is a new
     *           matrix.
     *
     * @throws NullPointerException - in case the given matrix is null.
     * @throws IllegalArgumentException - in case the dimensions of two matrices
     *                                    are not compatible (the number of rows
     *                                    and columns in each matrix must be the same).
     *                                    Or if the dimensions or row/columns marks are not equal.
     */
    public BooleanMatrix<MarkType> add(BooleanMatrix<MarkType> that) throws IllegalArgumentException,
            NullPointerException {

        // List equality depends on order. The same marks in a different order are rejected, even
        // though the matrices have the same size.
        if (!getRowMarks().equals(that.getRowMarks())) {
            throw new IllegalArgumentException();
        }

        // The result gets its own copy of the marks, and neither operand is changed.
        BooleanMatrix<MarkType> result = new BooleanMatrix<>(getRowMarks());

        Object[][] resMatr = result.getContents();
        // These are held as Object[][] because the array is really created as Object[][]. A typed
        // Integer[][] view of it would fail the cast at run time.
        Object[][] thisMatr = getContents();
        Object[][] thatMatr = that.getContents();

        // check the dimensions to be equal:
        if (thatMatr.length != thisMatr.length) {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < thisMatr.length; i++) {
            if (thatMatr[i].length != thisMatr[i].length) {
                throw new IllegalArgumentException();
            }
            for (int j = 0; j < thisMatr[i].length; j++) {
                resMatr[i][j] = booleanAdd((Integer) thisMatr[i][j], (Integer) thatMatr[i][j]);
            }
        }

        return result;
    }

    /**
     * This operation is used to multiply this matrix by a given matrix.
     * @param that - matrix to multiply this one by (this * that)
     * @return - a new matrix which is the multiplication of this one by the given one.
     *
     * @throws NullPointerException - in case the given matrix is null.
     * @throws IllegalArgumentException - in case the dimensions of two matrices
     *                                    are not compatible (the number of rows
     *                                    and columns in each matrix must be the same).
     *                                    Or if the dimensions or row/columns marks are not equal.
     */
    public BooleanMatrix<MarkType> multiply(BooleanMatrix<MarkType> that) throws IllegalArgumentException,
            NullPointerException {

        if (!getRowMarks().equals(that.getRowMarks())) {
            throw new IllegalArgumentException();
        }

        BooleanMatrix<MarkType> result = new BooleanMatrix<>(getRowMarks());

        Object[][] resMatr = result.getContents();
        Object[][] thisMatr = getContents();
        Object[][] thatMatr = that.getContents();

        // check the dimensions to be equal:
        if (thatMatr.length != thisMatr.length) {
            throw new IllegalArgumentException();
        }

        for (int i = 0; i < thisMatr.length; i++) {
            if (thatMatr[i].length != thisMatr[i].length) {
                throw new IllegalArgumentException();
            }
            for (int j = 0; j < thisMatr[i].length; j++) {

                // cell in row i, column j
                Integer curCellRes = 0;
                // resMatr.length is n, the shared size. For example, cell [i][j] becomes 1 if some
                // k has this[i][k] = 1 and that[k][j] = 1.
                for (int k = 0; k < resMatr.length; k++) {
                    curCellRes = booleanAdd(curCellRes, booleanMultiply((Integer) thisMatr[i][k],
                            (Integer) thatMatr[k][j]));
                }
                resMatr[i][j] = curCellRes;
            }
        }

        return result;
    }

    /**
     * This method is used to construct a transposed matrix of this one.
     * Note: this matrix is not changed by calling this method.
     * @return - transposed matrix for this one.
     */
    public BooleanMatrix<MarkType> getTransposed() {
        // The square shape lets the new matrix reuse the row marks for both its rows and its
        // columns.
        BooleanMatrix<MarkType> result = new BooleanMatrix<>(getRowMarks());
        Object[][] resMatr = result.getContents();
        Object[][] thisMatr = getContents();

        for (int i = 0; i < thisMatr.length; i++) {
            for (int j = 0; j < thisMatr[i].length; j++) {
                resMatr[j][i] = thisMatr[i][j];
            }
        }

        return result;
    }

    /**
     * This method is used to transform this matrix into a
     * transitively closed one.
     */
    public void transitiveClose() throws NullPointerException {
        // This works in place and does not add the diagonal. A mark reaches itself only if a path
        // back to it exists.
        Object[][] thisMatr = getContents();

        // Warshall-style O(n^3) boolean matrix transitive closing algorithm:
        for (int i = 0; i < thisMatr.length; i++) {
            for (int j = 0; j < thisMatr.length; j++) {
                for (int k = 0; k < thisMatr[i].length; k++) {
                    if (booleanMultiply((Integer) thisMatr[j][i], (Integer) thisMatr[i][k]) != 0) {
                        thisMatr[j][k] = 1;
                    }
                }
            }
        }
    }

    private Integer booleanAdd(Integer first, Integer second) throws NullPointerException {
        if (first == null || second == null) {
            throw new NullPointerException();
        }
        // Any non-zero value counts as true, and the result is always 0 or 1. For example, 2 + 0
        // gives 1.
        if (first == 0 && second == 0) {
            return 0;
        }
        return 1;
    }

    private Integer booleanMultiply(Integer first, Integer second) {
        if (first == null || second == null) {
            throw new NullPointerException();
        }
        // Logical and: both values must be non-zero. For example, 3 * 1 gives 1 and 3 * 0 gives 0.
        if (first != 0 && second != 0) {
            return 1;
        }
        return 0;
    }
}
