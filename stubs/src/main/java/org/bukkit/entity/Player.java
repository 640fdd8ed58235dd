// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

public interface Player extends HumanEntity, OfflinePlayer {
}
