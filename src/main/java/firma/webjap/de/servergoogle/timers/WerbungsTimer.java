/*
 * Runs a repeating advertising cycle on the server thread: every 36000 ticks it charges each
 * company in Main.werbung's owner 20 and broadcasts a job ad for that company. Companies whose
 * owner can't pay are dropped. The constructor must run before werbungstart so the shared plugin
 * field is set.
 */
package firma.webjap.de.servergoogle.timers;

import firma.webjap.de.servergoogle.Main;

import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class WerbungsTimer implements Listener {

    private static Plugin plugin;

    public WerbungsTimer (Plugin plugin) {
        WerbungsTimer.plugin = plugin;
    }

    public static void werbungstart (){
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
            @Override
            public void run() {
                // An explicit iterator lets firmen.remove() drop entries mid-loop without a
                // ConcurrentModificationException.
                Iterator<String> firmen = Main.werbung.keySet().iterator();
                while(firmen.hasNext()){
                    String firma = firmen.next();
                    String besitzer = Main.firmacfg.getString(firma+".Besitzer");
                    OfflinePlayer player = Bukkit.getOfflinePlayer(besitzer);
                        if (Main.eco != null) {
                            if (!Main.eco.hasAccount(player)) {
                                Main.eco.createPlayerAccount(player);
                            }
                            // A balance of exactly 20 passes; 19.99 falls to the else branch.
                            if (Main.eco.getBalance(player) >= 20) {
                                Main.eco.withdrawPlayer(player, 20);
                                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&aDu suchst ein Job als &6&l" + Main.firmacfg.getString(firma + ".Berufsart") + " &adann Bewerbe dich bei der Firma &6&l" + firma));
                            } else {
                                // A removed company gets no ads in later cycles.
                                firmen.remove();
                            }
                        }
                        else
                        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&4Vault wurde nicht geladen"));

                }
                // Rescheduling from inside run makes the cycle repeat, so each call to
                // werbungstart starts another cycle.
                werbungstart();
            }
        }, 36000L);
    }
}
