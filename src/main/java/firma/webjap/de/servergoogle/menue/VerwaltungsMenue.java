/*
 * Opens an 18-slot wage menu, two rows of nine, offering ten wage shares for employees from 10% to
 * 100% in steps of 10. After every slot is filled with a filler pane, a single gold-ingot item is
 * relabelled and placed ten times, so each of those slots gets its own name.
 */
package firma.webjap.de.servergoogle.menue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VerwaltungsMenue {
    @SuppressWarnings("deprecation")
	public static void start(Player p) {


        // The size of 18 must stay a multiple of nine for a chest inventory, and it must match the
        // bound of the pane loop below.
        Inventory inv = p.getPlayer().getServer().createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&8&lVerwaltung"));
        for(int i = 0; i < 18; i++){
            ItemStack item8 = new ItemStack(Material.STAINED_GLASS_PANE);
            ItemMeta meta8 = item8.getItemMeta();
            meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
            item8.setItemMeta(meta8);
            inv.setItem(i, item8);
        }

        // item9 and meta9 are reused for all ten slots: each step changes the name, writes the
        // meta back with setItemMeta and only then places the stack.
        ItemStack item9 = new ItemStack(Material.GOLD_INGOT);
        ItemMeta meta9 = item9.getItemMeta();
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&410% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(0, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&c20% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(1, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&630% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(2, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&240% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(3, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a50% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(4, item9);
        
        // The second row starts at slot 9, so 60% to 100% sit in slots 9 to 13, directly below 10%
        // to 50%. Slots 5 to 8 and 14 to 17 keep their panes.
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&160% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(9, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&970% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(10, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&380% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(11, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&b90% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(12, item9);
        
        meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&5100% Lohn für Mitarbeiter"));
        item9.setItemMeta(meta9);
        inv.setItem(13, item9);

        p.openInventory(inv);
    }
}
