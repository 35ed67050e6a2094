package callback;

/**
 * Told when the editor is touched outside a sticker or a tool is opened.
 */
public interface TouchListener {
    void onTouch();
}
