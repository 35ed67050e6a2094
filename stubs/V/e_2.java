// Plain stand-in for Glide's DataRewinder: rewinds its data and hands it back, then cleans up.
package V;

public interface e_2<T> {
    T a();

    void b();

    /** Builds a rewinder for one piece of data and names the data class it takes. */
    interface a_2<T> {
        e_2<T> a(T data);

        Class<T> a();
    }
}
