/*
 * Two player display modes; the constructor does nothing.
 */
package app.player.listener;

public enum PlayerMode {
    Default,
    Pip;

    PlayerMode() {

    }
}
