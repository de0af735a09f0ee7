/*
 * Two-value closed type: the private constructor limits subclasses to First and Second, each with
 * one shared INSTANCE.
 */
package app.di;

public abstract class Marker {

    private Marker() {
    }

    public static final class First extends Marker {

        public static final Marker.First INSTANCE = new Marker.First();

        private First() {
        }
    }

    public static final class Second extends Marker {

        public static final Marker.Second INSTANCE = new Marker.Second();

        private Second() {
        }
    }
}
