/*
 * Holds a row and column count, a cell array, a start and end index, a stride and a padding value
 * as public final fields, set once by the constructor without any checks.
 */
package encoding.buffer;

public final class Layout {
  public final int rowCount;
  public final int[] cells;
  public final int startIndex;
  public final int endIndex;
  public final int columnCount;
  public final int stride;
  public final int padding;

  /**
   * Arguments run rows, columns, then cells, not the field order; the cells array is stored by
   * reference, so later writes to that array show through this object.
   */
  public Layout(int rowCount, int columnCount, int[] cells, int startIndex, int endIndex, int stride, int padding) {
    this.rowCount = rowCount;
    this.cells = cells;
    this.columnCount = columnCount;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.stride = stride;
    this.padding = padding;
  }
}
