/*
 * Advances a RowCursor by one row by seeking to its current position plus one.
 */
package db.cursor;

public abstract class CursorHelper {
    public static boolean moveToNextRow(RowCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }
}
