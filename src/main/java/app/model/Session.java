/*
 * Gives each new instance a random UUID as its id and a status of -1.
 */
package app.model;

import java.util.UUID;

public class Session {
    public final String sessionId;
    public int status;

    public Session() {
        sessionId = UUID.randomUUID().toString();
        status = -1;
    }
}
