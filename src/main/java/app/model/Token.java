package app.model;

public class Token {
    public Token() {
        // Default constructor
    }
}
