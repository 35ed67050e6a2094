// Small working replacement for Glide's Preconditions: the not-null check.
package ra;

public final class l_2 {
    private l_2() {
    }

    public static <T> T a(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
