/*
 * Mutable holder pairing a label and a path with a size that defaults to zero.
 */
package app.model2;

public class ItemInfo {
    public String label;
    public int size = 0;
    public String path;
}
