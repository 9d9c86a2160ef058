/*
 * Defines one contract: implementors supply a start method taking no arguments and returning
 * nothing.
 */
package app.listeners;

public interface Startable {
    void start();
}
