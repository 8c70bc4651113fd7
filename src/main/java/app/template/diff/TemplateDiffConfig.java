/*
 * Declares an empty class with no fields or methods.
 */
package app.template.diff;

public class TemplateDiffConfig {
}
