// Plain stand-in for Glide's Resource: a held value with its class, size and release.
package X;

public interface H_2<Z> {
    Class<Z> c();

    Z get();

    int b();

    void a();
}
