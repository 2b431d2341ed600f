/*
 * Empty marker interface with no methods; PlayerManager implements it.
 */
package app.player;

public interface PlayerCallbacks {
}
