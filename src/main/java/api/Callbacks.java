/*
 * Declares callback methods, including setting an integer state and attaching a PropertyInfo.
 */
package api;

public interface Callbacks {
    void reset();
    void refresh();
    void clearAll();
    void stop();
    void release();
    void dispose();
    void setState(int state);
    void attach(PropertyInfo pi);
}
