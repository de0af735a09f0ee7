/*
 * Success-or-failure wrapper closed to its two nested subclasses; get() returns Success's value
 * but null for every Failure, so null alone cannot tell a failure from a null success.
 */
package app.di;

public abstract class Result<T> {

    private Result() {
    }

    public abstract T get();

    public static final class Success<T> extends Result<T> {

        private final T value;

        public Success(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }
    }

    public static final class Failure<T> extends Result<T> {

        private final Object exception;

        public Failure(Object exception) {
            this.exception = exception;
        }

        @Override
        public T get() {
            return null;
        }
    }
}
