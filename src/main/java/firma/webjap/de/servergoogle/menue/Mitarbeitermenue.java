/*
 * Builds and opens a 54-slot employee list for a player's firm. The firm name comes from pcfg at
 * "<player>.Firma", and each direct key under "<firma>.Mitarbeiter" in firmacfg becomes a head
 * named after that key, with lore offering select and info clicks. Heads overwrite the filler
 * panes from slot 0 in key order. If the firm has no Mitarbeiter section, the chest shows only
 * panes.
 */
package firma.webjap.de.servergoogle.menue;

import firma.webjap.de.servergoogle.Main;

import java.util.LinkedList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Mitarbeitermenue {
	public static void start(Player p){
	    Inventory inv = p.getPlayer().getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&2&lMitarbeiter"));
	    for(int i = 0; i < 54; i++){
	    	ItemStack item8 = new ItemStack(Material.STAINED_GLASS_PANE);
	    	ItemMeta meta8 = item8.getItemMeta();
	    	meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
	    	item8.setItemMeta(meta8);
	    	inv.setItem(i, item8);
	    }
		String firmaname = Main.pcfg.getString(p.getName()+".Firma");
	    // i counts the heads placed and is the next slot to fill; starting at 0 puts the first
	    // employee in the top-left slot.
	    int i = 0;
	    if(Main.firmacfg.contains(Main.pcfg.getString(p.getName()+".Firma")+".Mitarbeiter")){
		    for (String key : Main.firmacfg.getConfigurationSection(Main.pcfg.getString(p.getName()+".Firma")+".Mitarbeiter").getKeys(
		    		false)) {
		    	// Slots fill in key order; only the first 54 employees fit.
		    	if(i == 54) break;
		    	ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		    	SkullMeta meta1 = (SkullMeta) skull.getItemMeta();
		    	meta1.setOwner(key);
		    	meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&2&l"+key));
		    	List<String> lore = new LinkedList<String>();
		    	lore.add(ChatColor.translateAlternateColorCodes('&',"&2Linksklick Auswählen &6|| &8Rechstklick infos"));
		    	meta1.setLore(lore);
		    	skull.setItemMeta(meta1);
		    	inv.setItem(i, skull);
		    	i++;
		    }
	    }
	    p.openInventory(inv);
	}
}
