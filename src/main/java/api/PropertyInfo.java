/*
 * Describes a property through an integer code and a string type.
 */
package api;

public interface PropertyInfo {
    public abstract int getCode();
    public abstract String getType();
}
