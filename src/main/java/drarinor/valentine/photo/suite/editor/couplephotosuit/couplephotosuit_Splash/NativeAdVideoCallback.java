package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

class NativeAdVideoCallback extends com.google.android.gms.ads.s_2.a_2 {

    final  NativeAdPopulator populator;

    NativeAdVideoCallback(final NativeAdPopulator populator) {
        this.populator = populator;
    }

    /**
     * Adds nothing to the superclass behaviour; NativeAdPopulator registers it.
     */
    @Override
    public void a() {
        super.a();
    }
}
