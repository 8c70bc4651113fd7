/*
 * Plain holder of six string fields, with no behavior or defaults.
 */
package app.model;

public class Details {

    public String source;
    public String name;
    public String tag;
    public String type;
    public String label;
    public String target;

}
