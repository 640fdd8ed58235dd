// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerFishEvent {
    /**
     * Only three of Bukkit's fishing states.
     */
    public enum State {
        FISHING, CAUGHT_FISH, FAILED_ATTEMPT
    }

    private final Player player;
    private final State state;
    private boolean cancelled;

    public PlayerFishEvent(Player player, State state) {
        this.player = player;
        this.state = state;
    }

    public Player getPlayer() {
        return player;
    }

    public State getState() {
        return state;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
