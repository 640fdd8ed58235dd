/*
 * Opens a 54-slot chest for managing one chosen employee, whose name is passed in as
 * auswahlspieler and shown, after a color-code prefix, as the chest title. Apart from the filler
 * panes in every slot, the only item is a barrier at slot 53 labelled for dismissing that
 * employee.
 */
package firma.webjap.de.servergoogle.menue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Mitarbeiterverwltung {
	public static void start(Player p, String auswahlspieler){
	    Inventory inv = p.getPlayer().getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&6&l"+auswahlspieler));
	    for(int i = 0; i < 54; i++){
	    	ItemStack item9 = new ItemStack(Material.STAINED_GLASS_PANE);
	    	ItemMeta meta9 = item9.getItemMeta();
	    	meta9.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
	    	item9.setItemMeta(meta9);
	    	inv.setItem(i, item9);
	    }
	    ItemStack item = new ItemStack(Material.BARRIER);
	    ItemMeta meta = item.getItemMeta();
	    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lMitarbeiter Kündigen"));
	    item.setItemMeta(meta);
	    inv.setItem(53, item);
	    p.openInventory(inv);
	}
}
