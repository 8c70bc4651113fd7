/*
 * Holds an integer code with its message string, with no checks applied.
 */
package app.model;

public class ResponseCode {
    public int code;
    public String message;
}
