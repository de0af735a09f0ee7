/*
 * Finds a RowInfo by table name, or opens a RowCursor for the given integer types.
 */
package db.cursor;

public interface RowQuery {
    RowInfo findRowInfo(String tableName);

    RowCursor query(int... types);
}
