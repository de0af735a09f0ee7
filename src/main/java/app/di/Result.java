package app.di;

/**
 * Closed result type: the private constructor limits subclasses to Success and Failure.
 */
public abstract class Result {

    private Result() {
    }

    public abstract Object get();

    public static final class Success extends Result {

        private final Object value;

        public Success(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            return value;
        }
    }

    public static final class Failure extends Result {

        private final Object exception;

        public Failure(Object exception) {
            this.exception = exception;
        }

        @Override
        public Object get() {
            // Always null, so callers cannot tell a Failure from a Success holding null by get()
            // alone.
            return null;
        }
    }
}
