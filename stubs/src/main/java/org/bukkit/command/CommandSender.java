// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    Server getServer();
}
