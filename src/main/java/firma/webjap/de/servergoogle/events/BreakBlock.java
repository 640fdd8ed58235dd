/*
 * Pays a company's workers when they break blocks that match the company's trade, splitting a
 * taxed per-block price between the worker and the company owner. On each break it looks up the
 * player's company in Main.pcfg and that company's Berufsart in Main.firmacfg. It then checks the
 * block type in one of three branches: Bergmann, Holzfaeller or Edelstein-haendler. A matching
 * branch deposits both shares through Main.eco, adds them to the running Einnahme totals in both
 * configs and writes both files to disk. The three branches run the same steps and differ only in
 * block types and base price.
 */
package firma.webjap.de.servergoogle.events;

import firma.webjap.de.servergoogle.Main;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;

public class BreakBlock implements Listener{
	private static Plugin plugin;
	 /**
	  * Keeps the plugin in a static field, so each new listener replaces the value that every
	  * instance sees.
	  */
	 public BreakBlock(Plugin plugin) {
	        this.plugin = plugin;
	 }
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		//+++++++++++++++++Geld verdienen++++++++++++++++++++++++++
					    String firmaname = Main.pcfg.getString(e.getPlayer().getName()+".Firma");
					    // The player name is the key in Main.pcfg and the company name is the key
					    // in Main.firmacfg; Berufsart decides which branch below, if any, pays
					    // out.
					    String art = Main.firmacfg.getString(firmaname+".Berufsart");
					    // Spieler ohne Firma bzw. Firma ohne Berufsart
					    if(art == null){
					    	return;
					    }
					    // Matched case-insensitively, so "bergmann" in the config counts too;
					    // breaking any block type not listed here pays nothing and the block drops
					    // as usual.
					    if(art.equalsIgnoreCase("Bergmann")){
					    	if(e.getBlock().getType()==Material.STONE || e.getBlock().getType() == Material.GLOWSTONE
					    			|| e.getBlock().getType()==Material.SANDSTONE || e.getBlock().getType() == Material.RED_SANDSTONE){
		    			    	  
		    			    	    if(Main.eco != null){
		    			    	    	// The paid block is cleared instead of dropping; without Vault
		    			    	    	// it breaks and drops as usual.
		    			    	    	e.getBlock().setType(Material.AIR);
		    							// Makes sure the worker has an economy account before the
		    							// deposit further down.
		    							if(!Main.eco.hasAccount(e.getPlayer())){
		    								
		    								Main.eco.createPlayerAccount(e.getPlayer());
		    							}
		    							//+++Konfigurationen
		    							double blockpreis = 2;
		    							// Tax in percent, taken off the base price before the
		    							// split between worker and company.
		    							int steuer = 19;
		    							
		    							
		    							//+++ Arbeiter Bekommt
		    							                int prozentarbeiter = Main.firmacfg.getInt(firmaname+".Lohn");
		    											int prozentfirma = 100;
		    											// The company gets the rest of 100 percent, so Lohn
		    											// 40 leaves 60.
		    											prozentfirma = (prozentfirma - prozentarbeiter);
		    											
		    											// Worked example: 2/100*19 gives 0.38 tax, which
		    											// leaves 1.62 per block.
		    											double steuersumme = (blockpreis/100)*steuer;
		    											blockpreis = blockpreis - steuersumme;
		    											
		    											//+++ Geldberechnungen
		    							               
		    											double summearbeiter = (blockpreis/100)*prozentarbeiter;
		    											// With a net price of 1.62 and Lohn 40, the worker
		    											// gets 0.648 and the company 0.972, which add back
		    											// up to the net price.
		    											double summefirma = (blockpreis/100)*prozentfirma;
		    											
		    		
		    											// The float copies only feed the chat messages; the
		    											// deposits below use the double values.
		    											float zahl1 = (float)summearbeiter;
		    			    			            	float zahl2 = (float)summefirma;
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDein Lohn "+zahl1+" "+prozentarbeiter+"% pro Block."));
		    			    			            	e.getPlayer().sendMessage("");
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Dein Lohn an die Firma "+zahl2+ " "+prozentfirma+"% pro Block."));
		    			    			            	// The worker's share goes straight to the player who
		    			    			            	// broke the block.
		    			    			            	Main.eco.depositPlayer(e.getPlayer(), summearbeiter);
		    			    			            	
		    			    			            	String owner = Main.firmacfg.getString(firmaname+".Besitzer");
		    			    			            	// The company's share goes to the owner, looked up
		    			    			            	// by the name stored under Besitzer; if the worker
		    			    			            	// owns the company, they receive both shares.
		    			    			            	Main.eco.depositPlayer(Bukkit.getOfflinePlayer(owner), summefirma);
		    			    			            	
		    			    			            	
		    			    			            	//Ausgabe der Einnahmen// Einnahme der Firma und Einahme des Spielers werdenSetbar
		    			    			            	double firmaeinnahmen = Main.firmacfg.getDouble(firmaname+".Einnahme");
		    			    			            	// Einnahme holds running totals per company and per
		    			    			            	// player; a missing entry starts from 0.
		    			    			            	double arbeitereinnahmen = Main.pcfg.getDouble(e.getPlayer().getName()+".Einnahme");
		    			    			            	
		    			    			            	
		    			    			            	firmaeinnahmen = firmaeinnahmen + summefirma;
		    			    			            	arbeitereinnahmen = arbeitereinnahmen + summearbeiter;
		    			    			            	
		    			    			            
		    			    			            	
		    			    			            	// The new totals exist only in memory until the save
		    			    			            	// below.
		    			    			            	Main.firmacfg.set(firmaname+".Einnahme", firmaeinnahmen);
		    			    			            	Main.pcfg.set(e.getPlayer().getName()+".Einnahme", arbeitereinnahmen);
		    			    			            	try {
		    										        // Both files are written on every paid block; if the
		    										        // first save throws, the second is skipped and the
		    										        // player total is left unsaved.
		    										        Main.firmacfg.save( Main.firmafile );
		    			    			            	     Main.pcfg.save( Main.pfile );
		    									           
		    									        } catch ( IOException ex ) {
		    									              ex.printStackTrace();
		    									        }
		    													
		    							}else{Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cVault wurde nicht geladen" ));}
					    	}
					    }//Bergmann
					    // Runs the same payout steps as the Bergmann branch, but only for logs,
					    // with the same base price of 2 and 19 percent tax.
					    if(art.equalsIgnoreCase("Holzfaeller")){
					    	if(e.getBlock().getType()==Material.LOG ){
		    			    	  
		    			    	    if(Main.eco != null){
		    			    	    	// Cleared as in the Bergmann branch, so the paid log does
		    			    	    	// not drop.
		    			    	    	e.getBlock().setType(Material.AIR);
		    							if(!Main.eco.hasAccount(e.getPlayer())){
		    								
		    								Main.eco.createPlayerAccount(e.getPlayer());
		    							}
		    							//+++Konfigurationen
		    							double blockpreis = 2;
		    							int steuer = 19;
		    							
		    							
		    							//+++ Arbeiter Bekommt
		    							                int prozentarbeiter = Main.firmacfg.getInt(firmaname+".Lohn");
		    											int prozentfirma = 100;
		    											prozentfirma = (prozentfirma - prozentarbeiter);
		    											
		    											double steuersumme = (blockpreis/100)*steuer;
		    											blockpreis = blockpreis - steuersumme;
		    											
		    											//+++ Geldberechnungen
		    							               
		    											double summearbeiter = (blockpreis/100)*prozentarbeiter;
		    											double summefirma = (blockpreis/100)*prozentfirma;
		    											
		    		
		    											float zahl1 = (float)summearbeiter;
		    			    			            	float zahl2 = (float)summefirma;
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDein Lohn "+zahl1+" "+prozentarbeiter+"% pro Block."));
		    			    			            	e.getPlayer().sendMessage("");
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Dein Lohn an die Firma "+zahl2+ " "+prozentfirma+"% pro Block."));
		    			    			            	Main.eco.depositPlayer(e.getPlayer(), summearbeiter);
		    			    			            	
		    			    			            	String owner = Main.firmacfg.getString(firmaname+".Besitzer");
		    			    			            	Main.eco.depositPlayer(Bukkit.getOfflinePlayer(owner), summefirma);
		    			    			            	
		    			    			            	
		    			    			            	//Ausgabe der Einnahmen// Einnahme der Firma und Einahme des Spielers werden SetbaR
		    			    			            	double firmaeinnahmen = Main.firmacfg.getDouble(firmaname+".Einnahme");
		    			    			            	double arbeitereinnahmen = Main.pcfg.getDouble(e.getPlayer().getName()+".Einnahme");
		    			    			            	
		    			    			            	
		    			    			            	firmaeinnahmen = firmaeinnahmen + summefirma;
		    			    			            	arbeitereinnahmen = arbeitereinnahmen + summearbeiter;
		    			    			            	
		    			    			            
		    			    			            	
		    			    			            	Main.firmacfg.set(firmaname+".Einnahme", firmaeinnahmen);
		    			    			            	Main.pcfg.set(e.getPlayer().getName()+".Einnahme", arbeitereinnahmen);
		    			    			            	try {
		    										        Main.firmacfg.save( Main.firmafile );
		    			    			            	     Main.pcfg.save( Main.pfile );
		    									           
		    									        } catch ( IOException ex ) {
		    									              ex.printStackTrace();
		    									        }
		    							}else{Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cVault wurde nicht geladen" ));}
					    	}
					    }//hoelzfaeller
					    // Covers the seven listed ore types, at a higher base price of 15 per
					    // block.
					    if(art.equalsIgnoreCase("Edelstein-haendler")){
					    	if(e.getBlock().getType()==Material.DIAMOND_ORE || e.getBlock().getType()==Material.EMERALD_ORE ||
					    			e.getBlock().getType()==Material.GOLD_ORE || e.getBlock().getType()==Material.IRON_ORE ||
					    			e.getBlock().getType()==Material.LAPIS_ORE || e.getBlock().getType()==Material.REDSTONE_ORE
					    			|| e.getBlock().getType()==Material.COAL_ORE ){
		    			    	  
		    			    	    if(Main.eco != null){
		    			    	    	e.getBlock().setType(Material.AIR);
		    							if(!Main.eco.hasAccount(e.getPlayer())){
		    								
		    								Main.eco.createPlayerAccount(e.getPlayer());
		    							}
		    							//+++Konfigurationen
		    							double blockpreis = 15;
		    							int steuer = 19;
		    							
		    							
		    							//+++ Arbeiter Bekommt
		    							                int prozentarbeiter = Main.firmacfg.getInt(firmaname+".Lohn");
		    											int prozentfirma = 100;
		    											prozentfirma = (prozentfirma - prozentarbeiter);
		    											
		    											// Worked example: 15/100*19 gives 2.85 tax, which
		    											// leaves 12.15; with Lohn 40 the worker gets 4.86
		    											// and the company 7.29.
		    											double steuersumme = (blockpreis/100)*steuer;
		    											blockpreis = blockpreis - steuersumme;
		    											
		    											//+++ Geldberechnungen
		    							               
		    											double summearbeiter = (blockpreis/100)*prozentarbeiter;
		    											double summefirma = (blockpreis/100)*prozentfirma;
		    											
		    		
		    											float zahl1 = (float)summearbeiter;
		    			    			            	float zahl2 = (float)summefirma;
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDein Lohn "+zahl1+" "+prozentarbeiter+"% pro Block."));
		    			    			            	e.getPlayer().sendMessage("");
		    			    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Dein Lohn an die Firma "+zahl2+ " "+prozentfirma+"% pro Block."));
		    			    			            	Main.eco.depositPlayer(e.getPlayer(), summearbeiter);
		    			    			            	
		    			    			            	String owner = Main.firmacfg.getString(firmaname+".Besitzer");
		    			    			            	Main.eco.depositPlayer(Bukkit.getOfflinePlayer(owner), summefirma);
		    			    			            	
		    			    			            	
		    			    			            	//Ausgabe der Einnahmen// Einnahme der Firma und Einahme des Spielers werden setBar
		    			    			            	double firmaeinnahmen = Main.firmacfg.getDouble(firmaname+".Einnahme");
		    			    			            	double arbeitereinnahmen = Main.pcfg.getDouble(e.getPlayer().getName()+".Einnahme");
		    			    			            	
		    			    			            	
		    			    			            	firmaeinnahmen = firmaeinnahmen + summefirma;
		    			    			            	arbeitereinnahmen = arbeitereinnahmen + summearbeiter;
		    			    			            	
		    			    			            
		    			    			            	
		    			    			            	// Same bookkeeping as the other branches: both
		    			    			            	// running totals grow, then both files are saved.
		    			    			            	Main.firmacfg.set(firmaname+".Einnahme", firmaeinnahmen);
		    			    			            	Main.pcfg.set(e.getPlayer().getName()+".Einnahme", arbeitereinnahmen);
		    			    			            	try {
		    										        Main.firmacfg.save( Main.firmafile );
		    			    			            	     Main.pcfg.save( Main.pfile );
		    									           
		    									        } catch ( IOException ex ) {
		    									              ex.printStackTrace();
		    									        }
		    							}else{Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cVault wurde nicht geladen" ));}
					    	}//erz
					    }

	}
}
