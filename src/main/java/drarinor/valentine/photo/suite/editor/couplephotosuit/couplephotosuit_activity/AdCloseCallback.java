package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

class AdCloseCallback extends com.google.android.gms.ads.s_2.a_2 {
    final NativeAdBinder owner;

    AdCloseCallback(NativeAdBinder binder) {
        owner = binder;
    }

    /**
     * The override adds nothing beyond super.a().
     */
    @Override
    public void a() {
        super.a();
    }
};
