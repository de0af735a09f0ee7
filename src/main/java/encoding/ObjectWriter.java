/*
 * Has the same shape as ObjectEncoder: it writes one object against an untyped context and throws
 * IOException on failure.
 */
package encoding;

import java.io.IOException;

public interface ObjectWriter {
   void encode(Object object, Object context) throws IOException;
}
