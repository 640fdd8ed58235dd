// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    /** The online player, or null while he is offline. */
    Player getPlayer();
}
