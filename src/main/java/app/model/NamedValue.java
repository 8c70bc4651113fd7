/*
 * Holds a key, an integer weight and a string value, nothing more.
 */
package app.model;

public class NamedValue {
    public String key;
    public int weight;
    public String value;
}
