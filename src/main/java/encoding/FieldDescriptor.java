/*
 * Names a field and can carry annotations keyed by their annotation type, so encoders can look up
 * per-field metadata. A descriptor comes either from of, which has no annotations, or from
 * Builder, where add calls collect annotations until build freezes a copy. Equality and hashing
 * use both the name and the annotation map.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
   private final String name;
   private final Map properties;

   public static FieldDescriptor.Builder builder(String name) {
      return new FieldDescriptor.Builder(name);
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public String getName() {
      return this.name;
   }

   /**
    * Returns null when no annotation of that type was added.
    */
   public Annotation getAnnotation(Class annotation) {
      return (Annotation)this.properties.get(annotation);
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor that = (FieldDescriptor)o;
         return this.name.equals(that.name) && this.properties.equals(that.properties);
      }
   }

   public int hashCode() {
      return this.name.hashCode() * 31 + this.properties.hashCode();
   }

   public String toString() {
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }

   private FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static final class Builder {
      private final String name;
      private Map properties = null;

      Builder(String name) {
         this.name = name;
      }

      public FieldDescriptor build() {
         // The map is copied before it is wrapped, so later add calls on the same builder never
         // change a descriptor already built. With no add call, the shared empty map is used.
         return new FieldDescriptor(this.name, (Map)(this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties))));
      }

      public FieldDescriptor.Builder add(Annotation annotation) {
         if (this.properties == null) {
            this.properties = new HashMap();
         }

         // Keyed by annotationType, so adding a second annotation of the same type replaces the
         // first.
         this.properties.put(annotation.annotationType(), annotation);
         return this;
      }
   }
}
