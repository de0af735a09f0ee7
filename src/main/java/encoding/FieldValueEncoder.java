/*
 * Writes named field values of several primitive kinds, or an arbitrary object, each identified by
 * a FieldDescriptor. Every method returns an encoder so calls can be chained field after field.
 */
package encoding;

import java.io.IOException;

public interface FieldValueEncoder {
   FieldValueEncoder encodeInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

   FieldValueEncoder encodeLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

   FieldValueEncoder encodeDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;

   FieldValueEncoder encodeBoolean(FieldDescriptor fieldDescriptor, boolean flag) throws IOException;

   FieldValueEncoder encodeObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
