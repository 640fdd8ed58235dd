/*
 * Opens a 54-slot firm-management chest for the firm owner without reading any config. All slots
 * start as filler panes, and four are then overwritten: a sign at slot 0, the owner's own head at
 * slot 8, a book for the applicant list at 45 and a barrier for dissolving the firm at 53.
 */
package firma.webjap.de.servergoogle.menue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class FirmOwnerMenu {
	public static void openmenu(Player p){
	    Inventory inv = p.getPlayer().getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&6&lFirma Verwalten"));
	    for(int i = 0; i < 54; i++){
	    	ItemStack item9 = new ItemStack(Material.STAINED_GLASS_PANE);
	    	ItemMeta meta9 = item9.getItemMeta();
	    	meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
	    	item9.setItemMeta(meta9);
	    	inv.setItem(i, item9);
	    }
	    ItemStack item = new ItemStack(Material.BARRIER);
	    ItemMeta meta = item.getItemMeta();
	    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lFirma Auflösen"));
	    item.setItemMeta(meta);
	    // With 54 slots in rows of nine, slots 0 and 8 are the top corners and 45 and 53 are the
	    // bottom corners.
	    inv.setItem(53, item);
	    
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta1 = (SkullMeta) skull.getItemMeta();
		// The head shows the viewing player's own skin, even though it is labelled as the employee
		// entry.
		meta1.setOwner(p.getName());
		meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&3&lMitarbeiter"));
		skull.setItemMeta(meta1);
		inv.setItem(8, skull);
		
	    ItemStack item5 = new ItemStack(Material.SIGN);
	    ItemMeta meta5 = item5.getItemMeta();
	    meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9&lVerwalten"));
	    item5.setItemMeta(meta5);
	    inv.setItem(0, item5);
	    
	    
	    ItemStack item6 = new ItemStack(Material.BOOK);
	    ItemMeta meta6 = item6.getItemMeta();
	    meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&lBewerber Liste"));
	    item6.setItemMeta(meta6);
	    inv.setItem(45, item6);
	    
	    p.openInventory(inv);
	}
}
