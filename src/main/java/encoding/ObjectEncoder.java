/*
 * Encodes one object using a context typed only as Object, which leaves the context's concrete
 * type to implementations.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
   void encode(Object object, Object encoderContext) throws IOException;
}
