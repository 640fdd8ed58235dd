/*
 * Opens a 54-slot chest for a firm member: every slot gets a filler pane whose name is only a
 * color code, and then the last slot, 53, is replaced by a barrier labelled for quitting the job.
 * No config is read, so the menu looks the same for every member.
 */
package firma.webjap.de.servergoogle.menue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FirmMemberMenu {
	public static void openmenu(Player p){
	    Inventory inv = p.getPlayer().getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&6&lVerwalten"));
	    for(int i = 0; i < 54; i++){
	    	ItemStack item9 = new ItemStack(Material.STAINED_GLASS_PANE);
	    	ItemMeta meta9 = item9.getItemMeta();
	    	meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
	    	item9.setItemMeta(meta9);
	    	inv.setItem(i, item9);
	    }
	    ItemStack item = new ItemStack(Material.BARRIER);
	    ItemMeta meta = item.getItemMeta();
	    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lArbeit Kündigen"));
	    item.setItemMeta(meta);
	    inv.setItem(53, item);
	    p.openInventory(inv);
	}
}
