/*
 * Builds and opens a 54-slot chest for managing applicants. The player's firm name is read from
 * pcfg at "<player>.Firma", and each key directly under that firm's section in bewerbungcfg
 * becomes a named head with accept/reject lore. Every slot is first filled with a filler pane, and
 * the heads then overwrite slots 0, 1, 2 and onward. If the firm has no section, the chest shows
 * only panes.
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

public class BewerbungsMenue {
	@SuppressWarnings("deprecation")
	public static void start(Player p){
	    Inventory inv = p.getPlayer().getServer().createInventory(null, 54, ChatColor.translateAlternateColorCodes('&',"&2&lBewerbungs Verwaltung"));
	    for(int i = 0; i < 54; i++){
	    	ItemStack item8 = new ItemStack(Material.STAINED_GLASS_PANE);
	    	ItemMeta meta8 = item8.getItemMeta();
	    	meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&4"));
	    	item8.setItemMeta(meta8);
	    	inv.setItem(i, item8);
	    }

	    // i is both the count of heads placed and the next slot to fill, so the first applicant
	    // lands in slot 0.
	    int i = 0;
		String firmaname = Main.pcfg.getString(p.getName()+".Firma");
		if(Main.bewerbungcfg.contains(firmaname)){
		    // getKeys(false) lists only direct children, so each key is one applicant name, not a
		    // nested path.
		    for (String key : Main.bewerbungcfg.getConfigurationSection(Main.pcfg.getString(p.getName()+".Firma")).getKeys(
		    		false)) {
		    	// Heads are laid out in key order from slot 0; the 54 slots show the first 54
		    	// applicants, the rest once earlier ones are handled.
		    	if(i == 54) break;
		    	ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		    	SkullMeta meta1 = (SkullMeta) skull.getItemMeta();
		    	meta1.setOwner(key);
		    	meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&2&l"+key));
		    	List<String> lore = new LinkedList<String>();
		    	lore.add(ChatColor.translateAlternateColorCodes('&', "&aLinksklick annehmen &6|| &cRechstklick ablehnen"));
		    	meta1.setLore(lore);
		    	skull.setItemMeta(meta1);
		    	inv.setItem(i, skull);
		    	i++;
		    }
		}
	    p.openInventory(inv);
	}
}
