/*
 * Record reflection for a runtime without record support: isRecord reports false for every class,
 * and the three other methods throw UnsupportedOperationException. Callers must check isRecord
 * before calling them.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsupportedRecordReflection extends RecordReflectionBase {
   @Override
   public Method getAccessor(Class type, Field field) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }

   @Override
   public Constructor getCanonicalConstructor(Class type) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }

   @Override
   public String[] getRecordComponentNames(Class type) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }

   @Override
   public boolean isRecord(Class type) {
      // Because this is false for every class, code gated on isRecord never reaches the throwing
      // methods.
      return false;
   }
}
