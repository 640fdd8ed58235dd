// Stand-in server's player: prints what reaches him as "[NAME] text", colour codes stripped.
package standin;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

import net.md_5.bungee.api.ChatColor;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    boolean online;
    Inventory openInventory;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    /** Prints the title and the slots whose item has a visible name. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = inventory;
        StringBuilder line = new StringBuilder("opens \"" + inventory.getName() + "\":");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            String itemName = StandInServer.visibleName(inventory.getItem(slot));
            if (!itemName.isEmpty()) {
                line.append(" ").append(slot).append(" \"").append(itemName).append("\"");
            }
        }
        sendMessage(line.toString());
        // Bukkit returns the view of the opened inventory; this stub returns null.
        return null;
    }

    @Override
    public void closeInventory() {
        openInventory = null;
        sendMessage("closes the inventory");
    }
}
