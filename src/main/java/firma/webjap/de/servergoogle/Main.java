/*
 * Sets up the Firma plugin on server start: it looks up a Vault economy, loads the three YAML data
 * files from plugins/Firma into static fields, binds the /firma command and registers the event
 * listeners. The static fields are the shared state that the command and listener classes read and
 * write. They have to be filled before any of those classes run, so onEnable loads them before it
 * registers the command and the listeners.
 */
package firma.webjap.de.servergoogle;

import firma.webjap.de.servergoogle.commands.FirmaCommand;
import firma.webjap.de.servergoogle.events.BreakBlock;
import firma.webjap.de.servergoogle.events.FishEvent;
import firma.webjap.de.servergoogle.events.InventarNoDrop;
import firma.webjap.de.servergoogle.timers.WerbungsTimer;

import java.io.File;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    /**
     * Stays null when Vault is missing or no economy provider is registered, so callers must check
     * for null before charging anyone.
     */
    public static Economy eco = null;
    /**
     * Maps a firm name to "an" for each firm that has advertising switched on; /firma werbung adds
     * and removes keys and /firma suchen lists them.
     */
    public static HashMap<String, String> werbung = new HashMap<String, String>();
    public static File pfile;
    public static FileConfiguration pcfg;
    public static File firmafile;
    public static FileConfiguration firmacfg;
    public static File bewerbungenfile;
    public static FileConfiguration bewerbungcfg;

    @Override
    public void onEnable() {

        // The boolean result is ignored, so the plugin still enables without an economy, and eco
        // is then null.
        setupEconommy();

        pfile = new File("plugins/Firma/", "Players.yml");
        pcfg = YamlConfiguration.loadConfiguration(pfile);

        bewerbungenfile = new File("plugins/Firma/", "Bewerbung.yml");
        bewerbungcfg = YamlConfiguration.loadConfiguration(bewerbungenfile);

        firmafile = new File("plugins/Firma/", "Firmen.yml");
        firmacfg = YamlConfiguration.loadConfiguration(firmafile);

        this.getCommand("firma").setExecutor(new FirmaCommand());

        Bukkit.getServer().getPluginManager().registerEvents(new WerbungsTimer(this), this);
        WerbungsTimer.werbungstart();

        Bukkit.getServer().getPluginManager().registerEvents(new InventarNoDrop(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new BreakBlock(this), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FishEvent(this), this);

         Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[&3Firma&b] &aHochgefahren"));
    }

    @Override
    public void onDisable() {

    }

    public static boolean setupEconommy() {
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        eco = rsp.getProvider();
        return eco != null;
    }
}
