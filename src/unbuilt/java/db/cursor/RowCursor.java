/*
 * Closeable row cursor that can step forward, seek to a position and expose its RowInfo.
 */
package db.cursor;

import java.io.Closeable;

public interface RowCursor extends Closeable {

    int getPosition();

    @Override
    void close();

    RowInfo getRowInfo();

    boolean moveToNext();

    boolean moveToPosition(int position);
}
