/*
 * Declares a fluent sink for string and boolean values, with each call returning a context so
 * writes can be chained.
 */
package encoding;

import java.io.IOException;

public interface EncoderContext {
   EncoderContext encodeString(String s) throws IOException;

   EncoderContext encodeBoolean(boolean flag) throws IOException;
}
