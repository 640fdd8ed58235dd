/*
 * Pays a worker of a Fischer company for each fish caught, using the same taxed split as the
 * block-breaking payout. The base is 8 per catch and 19 percent tax comes off first; the Lohn
 * percentage of the rest goes to the player and the remainder to the company owner. Both shares
 * are deposited through Main.eco, added to the Einnahme totals in Main.pcfg and Main.firmacfg, and
 * both files are saved.
 */
package firma.webjap.de.servergoogle.events;

import firma.webjap.de.servergoogle.Main;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.Plugin;

public class FishEvent implements Listener{
	private static Plugin plugin;
	 /**
	  * Stores the plugin in a static field, so each new listener overwrites the shared value.
	  */
	 public FishEvent(Plugin plugin) {
	        this.plugin = plugin;
	 }
	@EventHandler
	public void fishing(PlayerFishEvent e){
		
		 // Only the state where a catch came in pays out; casting, reeling in empty and every
		 // other state are ignored.
		 if (e.getState().equals(PlayerFishEvent.State.CAUGHT_FISH)) {
			 
			 //+++++++++++++++++Geld verdienen++++++++++++++++++++++++++
			    String firmaname = Main.pcfg.getString(e.getPlayer().getName()+".Firma");
			    String art = Main.firmacfg.getString(firmaname+".Berufsart");
			    // Spieler ohne Firma bzw. Firma ohne Berufsart
			    if(art == null){
			    	return;
			    }
			    if(art.equalsIgnoreCase("Fischer")){
			    	 if(Main.eco != null){
								if(!Main.eco.hasAccount(e.getPlayer())){
									
									Main.eco.createPlayerAccount(e.getPlayer());
								}
								//+++Konfigurationen
								double fischpreis = 8;
								int steuer = 19;
								
								
								//+++ Arbeiter Bekommt
								                int prozentarbeiter = Main.firmacfg.getInt(firmaname+".Lohn");
												int prozentfirma = 100;
												prozentfirma = (prozentfirma - prozentarbeiter);
												
												// Worked example: 8/100*19 gives 1.52 tax, which
												// leaves 6.48; with Lohn 40 the worker gets 2.592
												// and the company 3.888.
												double steuersumme = (fischpreis/100)*steuer;
												fischpreis = fischpreis - steuersumme;
												
												//+++ Geldberechnungen
								               
												double summearbeiter = (fischpreis/100)*prozentarbeiter;
												double summefirma = (fischpreis/100)*prozentfirma;
												
			
												float zahl1 = (float)summearbeiter;
				    			            	float zahl2 = (float)summefirma;
				    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDein Lohn "+zahl1+" "+prozentarbeiter+"% pro Fisch."));
				    			            	e.getPlayer().sendMessage("");
				    			            	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Dein Lohn an die Firma "+zahl2+ " "+prozentfirma+"% pro Fisch."));
				    			            	Main.eco.depositPlayer(e.getPlayer(), summearbeiter);
				    			            	
				    			            	String owner = Main.firmacfg.getString(firmaname+".Besitzer");
				    			            	Main.eco.depositPlayer(Bukkit.getOfflinePlayer(owner), summefirma);
				    			            	
				    			            	
				    			            	//Ausgabe der Einnahmen// Einnahme der Firma und Einahme des Spielers werden Setbar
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
				    			            	
				    									// Cancelling the caught-fish event stops the catch
				    									// from going through, so the payment replaces the
				    									// fish; without Vault nothing is cancelled and the
				    									// catch proceeds as usual.
				    									e.setCancelled(true);
        						}else{Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cVault wurde nicht geladen" ));}
			    }
		 }
		
	}
}
