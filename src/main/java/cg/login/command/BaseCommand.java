/*
 * Abstract base for client commands that keeps the raw string passed to its constructor.
 */
package cg.login.command;

public abstract class BaseCommand implements ClientCommand {

    public String rawData;

    public BaseCommand(String rawData) {
        this.rawData = rawData;
    }
}
