/*
 * Adds one throwable to another's suppressed list through reflection, so the call does nothing
 * when the runtime has no such method. The nested holder resolves both methods once, the first
 * time addSuppressedSafely reads its field, and later calls reuse the cached Method objects. Any
 * failure, including the null-argument checks and reflective errors, is rethrown unchanged without
 * being declared. A separate method hands out new stack-trace writers.
 */
package app.util;

import java.lang.reflect.Method;

import collections.ArrayExtensions;

import diagnostics.StackTraceWriter;
import diagnostics.StackTraceWriterImpl;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressingThrowable {

    // Throwable.addSuppressed / getSuppressed, looked up reflectively; null where the runtime lacks them.
    private static final class SuppressedMethods {
        public static final SuppressedMethods instance;
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        private SuppressedMethods() {
        }

        static {
            instance = new SuppressedMethods();
            Method[] methods = Throwable.class.getMethods();
            Method foundAddSuppressed = null;

            Method foundGetSuppressed = null;
            Intrinsics.checkNotNull(methods);
            int length = methods.length;

            for (int i = 0; i < length; ++i) {
                Method element = methods[i];
                if (Intrinsics.areEqual(element.getName(), "addSuppressed")) {
                    Class[] parameterTypes = element.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // singleOrNull yields null unless there is exactly one parameter, so only the
                    // one-argument overload taking Throwable matches.
                    if (Intrinsics.areEqual(ArrayExtensions.singleOrNull(parameterTypes), Throwable.class)) {
                        foundAddSuppressed = element;
                        break;
                    }
                }
            }

            addSuppressedMethod = foundAddSuppressed;

            // getSuppressed is matched by name alone, and the first public method found is taken.
            for (int i = 0; i < length; ++i) {
                Method it = methods[i];
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    foundGetSuppressed = it;
                    break;
                }
            }

            getSuppressedMethod = foundGetSuppressed;
        }
    }

    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = SuppressedMethods.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Exceptions thrown inside addSuppressed arrive wrapped in
                // InvocationTargetException, which is rethrown without being unwrapped.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    public StackTraceWriter createStackTraceWriter() {
        return new StackTraceWriterImpl();
    }

    // Rethrows checked reflection exceptions unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
