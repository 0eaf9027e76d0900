package edu.melsadex.ptgenerator.core.utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents a marked table, i.e.:
 *  1. The cells of the table (or matrix) can be of any type.
 *     The types of table contents are defined by the Contents parameter.
 *  2. The rows and columns of the table can be marked.
 *  3. The marks of rows and columns can be modified by setRowMark and
 *     setColMark accordingly.
 *  4. The marks lists returned by getColMarks and getRowMarks are unmodifiable views.
 *
 * @param <RMark> - type of marks for rows of the table.
 * @param <CMark> - type of marks for columns of the table.
 * @param <Contents> - type of the table contents.
 */
public class MarkedTable<RMark, CMark, Contents> {


    private List<CMark> colMarks;

    private List<RMark> rowMarks;


    // using array to implement a table:
    private Contents[][] contents;


    /**
     * Creates a table of unmarked rows and columns with no cells initialized.
     * @param rowNum - number of rows in the table.
     * @param colNum - number of columns in the table
     * @throws IllegalArgumentException - in case at least one parameter is less than 1.
     */
    @SuppressWarnings("unchecked")
    public MarkedTable(int rowNum, int colNum) throws IllegalArgumentException {
        if (colNum <= 0 || rowNum <= 0) {
            throw new IllegalArgumentException();
        }
        // nCopies returns a fixed list, so it is copied into an ArrayList to let setRowMark and
        // setColMark call set.
        rowMarks = new ArrayList<>(Collections.<RMark>nCopies(rowNum, null));
        colMarks = new ArrayList<>(Collections.<CMark>nCopies(colNum, null));
        contents = (Contents[][]) new Object[rowNum][colNum];
    }

    /**
     *
     * Creates a table with the given marks and no cells initialized.
     * @param rMarks - marks for rows of a table.
     * @param cMarks - marks for columns of a table.
     * @throws NullPointerException - in case at least one of the marks lists equals to null.
     * @throws IllegalArgumentException - if one or both of the lists has zero length (0 elements in it).
     */
    @SuppressWarnings("unchecked")
    public MarkedTable(List<RMark> rMarks, List<CMark> cMarks) throws NullPointerException,
    IllegalArgumentException {
        if (rMarks == null || cMarks == null) {
            throw new NullPointerException();
        }
        if (rMarks.size() == 0 || cMarks.size() == 0) {
            throw new IllegalArgumentException();
        }

        // The given lists are copied. Later changes to the caller's lists do not relabel the
        // table, and later setRowMark calls do not touch the caller's lists.
        rowMarks = new ArrayList<>(rMarks);
        colMarks = new ArrayList<>(cMarks);
        contents = (Contents[][]) new Object[rMarks.size()][cMarks.size()];
    }

    /**
     * This method is used to get the column marks.
     * @return - list view of column marks.
     */
    public List<CMark> getColMarks() {
        return Collections.unmodifiableList(colMarks);
    }

    /**
     * This method is used to get the row marks.
     * @return - list view of row marks.
     */
    public List<RMark> getRowMarks() {
        return Collections.unmodifiableList(rowMarks);
    }

    /**
     * This method is used to set one of the column marks.
     * @param index - index of the column to relabel (from 0 inclusive to colMarks.size() exclusive).
     * @param symbol - new mark to set to the specified column.
     * @throws IndexOutOfBoundsException - in case the given index is out of table bounds.
     */
    public void setColMark(int index, CMark symbol) throws IndexOutOfBoundsException {
        if (index >= 0 && index < colMarks.size()) {
            colMarks.set(index, symbol);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * This method is used to set one of the row marks.
     * @param index - index of the row to relabel (from 0 inclusive to rowMarks.size() exclusive).
     * @param symbol - new mark to set to the specified row.
     * @throws IndexOutOfBoundsException - in case the given index is out of table bounds.
     */
    public void setRowMark(int index, RMark symbol) throws IndexOutOfBoundsException {
        if (index >= 0 && index < rowMarks.size()) {
            rowMarks.set(index, symbol);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * This method is used to set one of the cells in the table.
     * @param rMark - mark of the row to set.
     * @param cMark - mark of the column to set.
     * @param value - value to set to the cell.
     * @throws IllegalArgumentException - in case at least one of the given marks
     *           doesn't exists in the table.
     * @return  - previous cell value, may be null.
     */
    public Contents setCell(RMark rMark, CMark cMark, Contents value) throws IllegalArgumentException {
        // indexOf returns the first equal mark, so with duplicate marks only the first matching
        // row or column is reachable. A null mark can match a null label.
        int row = rowMarks.indexOf(rMark);
        int col = colMarks.indexOf(cMark);
        if (row < 0 || col < 0) {
            throw new IllegalArgumentException();
        }
        Contents res = contents[row][col];
        contents[row][col] = value;
        return res;
    }

    /**
     * This method is used to get the contents of one cell of the table.
     * @param rMark - mark of the row.
     * @param cMark - mark of the column.
     * @throws IllegalArgumentException - in case at least one of the given marks
     *           doesn't exists in the table.
     * @return - current cell value. May be null, if it was not initialized.
     */
    public Contents getCell(RMark rMark, CMark cMark) throws IllegalArgumentException {
        int row = rowMarks.indexOf(rMark);
        int col = colMarks.indexOf(cMark);
        if (row < 0 || col < 0) {
            throw new IllegalArgumentException();
        }
        return contents[row][col];
    }

    @Override
    public String toString() {

        // A column's width is the longest of its mark and its non-null cells. An unlabelled column
        // whose cells are all null has width 0.
        int[] colLengths = new int[colMarks.size()];
        for (int i = 0; i < colLengths.length; i++) {
            if (colMarks.get(i) != null) {
                colLengths[i] = colMarks.get(i).toString().length();
            }
            for (int j = 0; j < rowMarks.size(); j++) {
                if (contents[j][i] != null) {
                    colLengths[i] = Math.max(colLengths[i], contents[j][i].toString().length());
                }
            }
        }
        int rowMarkLength = 0;
        for (RMark symbol : rowMarks) {
            if (symbol != null) {
                rowMarkLength = Math.max(rowMarkLength, symbol.toString().length());
            }
        }
        StringBuffer output = new StringBuffer();
        output.append(getChars(rowMarkLength, ' '));
        for (int i = 0; i < colLengths.length; i++) {
            output.append(" | ");
            // The int argument selects the private padding helper, not the mark-based cell lookup.
            output.append(getCell(colMarks.get(i), colLengths[i]));
        }
        output.append("\n");

        StringBuffer strDivider = new StringBuffer();

        // +1 is to handle " | " column separator:
        strDivider.append(getChars(rowMarkLength + 1, '-'));
        for (int colLength : colLengths) {
            // Each cell spans colLength + 2 characters between bars. "-" plus colLength + 1 dashes
            // matches that.
            strDivider.append("+-");
            // +1 is to handle " | " column separator:
            strDivider.append(getChars(colLength + 1, '-'));
        }

        for (int i = 0; i < rowMarks.size(); i++) {
            output.append(strDivider);
            output.append("\n");
            output.append(getCell(rowMarks.get(i), rowMarkLength));
            for (int j = 0; j < colMarks.size(); j++) {
                output.append(" | ");
                output.append(getCell(contents[i][j], colLengths[j]));
            }
            output.append("\n");
        }
        return output.toString();
    }

    /**
     * This returns the live array, not a copy. Subclasses change cells through it directly. It is
     * an array of Object, whatever Contents is, so it is typed as one.
     */
    protected Object[][] getContents() {
        return contents;
    }

    private String getChars(int n, char c) {
        StringBuffer output = new StringBuffer();
        for (int i = 0; i < n; i++) {
            output.append(c);
        }
        return output.toString();
    }

    private String getCell(Object contents, int width) {
        if (contents == null || contents.toString() == null) {
            return getChars(width, ' ');
        }
        // Any odd leftover space goes to the right. For example, width 5 and "ab" give 1 space on
        // the left and 2 on the right.
        int leftPad = (width - contents.toString().length()) / 2;
        int rightPad = width - contents.toString().length() - leftPad;

        return getChars(leftPad, ' ') + contents + getChars(rightPad, ' ');
    }
}
