/*
 * Contract for commands built from client events, where execute carries out the command.
 */
package cg.login.command;

public interface ClientCommand {

    void execute();
}
