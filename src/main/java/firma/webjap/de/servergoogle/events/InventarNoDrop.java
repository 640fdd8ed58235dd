/*
 * Routes clicks in the plugin's chest menus for firms, applications and staff, and writes the
 * results to the player, firm and application YAML stores held in static fields of Main. Each menu
 * block is matched by the clicked inventory's title or the clicked item's display name after
 * translating '&' colour codes. Matching is case-insensitive. A matched block cancels the click so
 * items cannot be taken out, then changes and saves the stores or opens a follow-up menu for the
 * clicking player. Player names are stored as top-level keys of the player store and as keys under
 * a firm's Mitarbeiter section in the firm store, so hiring, dismissal, quitting and dissolving
 * must change both stores to keep them in step.
 */
package firma.webjap.de.servergoogle.events;

import firma.webjap.de.servergoogle.Main;
import firma.webjap.de.servergoogle.menue.BewerbungsMenue;
import firma.webjap.de.servergoogle.menue.FirmOwnerMenu;
import firma.webjap.de.servergoogle.menue.Mitarbeitermenue;
import firma.webjap.de.servergoogle.menue.Mitarbeiterverwltung;
import firma.webjap.de.servergoogle.menue.VerwaltungsMenue;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;

/**
 * Bukkit listener whose single handler reacts to every inventory click on the server, not only to
 * this plugin's menus.
 */
public class InventarNoDrop implements Listener {
    /**
     * Static, so each new instance overwrites the plugin reference for all instances; the click
     * handler does not read it.
     */
    private static Plugin plugin;

    /**
     * Assigns through this to the static field, which works because Java allows static access via
     * an instance reference.
     */
    public InventarNoDrop(Plugin plugin) {
        this.plugin = plugin;

    }

    /**
     * Runs each menu block in turn inside its own try. An exception in one block, such as a null
     * clicked inventory from a click outside the window or an item without meta, is swallowed and
     * the later blocks still run.
     */
    @EventHandler
    public void nodropinventar(InventoryClickEvent e) {

        //Hauptmenü
        try {
            // Main menu. Titles are compared after colour translation, so the display title must
            // carry exactly these codes.
            if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&6&lFirma Verwalten"))) {
                // The cast assumes a player clicked, which holds for clicks in a player's open
                // inventory view.
                Player p = (Player) e.getWhoClicked();
                // The three buttons have distinct names, so at most one submenu opens per click.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&8&lBewerber Liste"))) {
                    BewerbungsMenue.start(p);

                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&9&lVerwalten"))) {
                    VerwaltungsMenue.start(p);

                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&3&lMitarbeiter"))) {
                    Mitarbeitermenue.start(p);

                }
                // Cancelled after dispatch, so any click in this menu, even on an empty slot that
                // threw earlier, is cancelled only if the name lookups succeeded.
                e.setCancelled(true);
            }
        } catch (Exception ex) {

        }
        //Hauptmenü
        //Verwaltungsmenü
        try {
            // This menu has no actions of its own; it only blocks item movement.
            if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&6&lVerwalten"))) {

                e.setCancelled(true);


            }
        } catch (Exception ex) {

        }
        //Verwaltungsmenü
        //Bewerbungsmenu
        try {
            // Application list. Left click hires the applicant; right click deletes the
            // application.
            if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&2&lBewerbungs Verwaltung"))) {

                // Cancelled before any store access, so the item stays put even if a later step
                // throws.
                e.setCancelled(true);

                //Bewerbung Annehmen
                if (e.isLeftClick()) {
                    Player p = (Player) e.getWhoClicked();
                    // Each item's display name is the applicant's player name; stripping colours
                    // turns, for example, a coloured "Steve" back into the plain key "Steve".
                    String spielername = e.getCurrentItem().getItemMeta().getDisplayName();
                    spielername = ChatColor.stripColor(spielername);
                    //Prüfen ob der Spielername in eine Firma ist
                    if (Main.pcfg.contains(spielername) == false) {
                        //Spieler ist nicht in einer Firma
                        //Setze den Spieler in die Firma in der Player.yml
                        String firmaname = Main.pcfg.getString(p.getName() + ".Firma");
                        // The applicant gets the firm of the clicking player (the owner), and
                        // their earnings start at 0.
                        Main.pcfg.set(spielername + ".Firma", firmaname);
                        Main.pcfg.set(spielername + ".Einnahme", 0);
                        // The player store is saved before the firm store is touched, so a failure
                        // afterwards leaves the player assigned without a firm entry.
                        Main.pcfg.save(Main.pfile);
                        //Füge den Spieler der Firma in Firma.yml hinzu
                        Main.firmacfg.set(firmaname + ".Mitarbeiter." + spielername, "Arbeiter");

                        // The new employee is listed with the role "Arbeiter".
                        Main.firmacfg.save(Main.firmafile);
                        //Lösche alle bewerbungen vom spiler
                        Main.bewerbungcfg.set(firmaname + "." + spielername, null);
                        // Removes the application to this firm first; the loop below clears the
                        // rest.
                        Main.bewerbungcfg.save(Main.bewerbungenfile);
                        // Top-level keys of the application store are firm names, so this removes
                        // the applicant's application to every other firm as well. The store is
                        // saved after each removal.
                        for (String key : Main.bewerbungcfg.getConfigurationSection("").getKeys(false)) {
                            if (Main.bewerbungcfg.contains(key + "." + spielername) == true) {
                                Main.bewerbungcfg.set(key + "." + spielername, null);
                                Main.bewerbungcfg.save(Main.bewerbungenfile);
                            }
                        }
                        //Bewerbungs standard menü aufrufen

                        BewerbungsMenue.start(p);


                    } else {
                        // The applicant already has a top-level entry in the player store, which
                        // counts as belonging to a firm.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cLeider ist der ausgewählte Bewerber schon in eine andere Firma"));
                    }
                }
                //Bewerbun Annehmen
                //Bewerbung Löschen
                if (e.isRightClick()) {
                    // Deleting only touches the application to the owner's own firm.
                    Player p = (Player) e.getWhoClicked();
                    String spielername = e.getCurrentItem().getItemMeta().getDisplayName();
                    spielername = ChatColor.stripColor(spielername);
                    // The firm is looked up from the clicking player's own entry, as in the hire
                    // branch.
                    String firmaname = Main.pcfg.getString(p.getName() + ".Firma");
                    //Prüfen ob ein Bewerber in der firma mit der spielername bwerbung vorhanden ist
                    if (Main.bewerbungcfg.contains((firmaname + "." + spielername)) == true) {
                        // Only runs if the application still exists, so a stale menu item does
                        // nothing and sends no message.
                        Main.bewerbungcfg.set(firmaname + "." + spielername, null);
                        Main.bewerbungcfg.save(Main.bewerbungenfile);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast erfolgreich die bewerbung von Spieler &a" + spielername + " &cgelöscht."));
                        // Reopening rebuilds the list so the removed applicant disappears.
                        BewerbungsMenue.start(p);
                    }
                }
            }
        } catch (Exception ex) {

        }
        //Bewerbungsmenu
        //Mitarbeiter Menü
        try {
            // Employee list of the owner's firm; items are named after employees.
            if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&2&lMitarbeiter"))) {
                e.setCancelled(true);
                Player p = (Player) e.getWhoClicked();
                // The colour-stripped display name is used directly as the key under Mitarbeiter.
                String spielername = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
                String firmaname = Main.pcfg.getString(p.getName() + ".Firma");
                // Membership is checked first, so a stale item for someone who already left only
                // produces the message; otherwise left click opens that employee's management menu
                // and right click prints their details.
                if (!Main.firmacfg.contains(firmaname + ".Mitarbeiter." + spielername)) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDer Spieler hat bereits bei dir gekündigt."));
                } else if (e.isLeftClick()) {
                    Mitarbeiterverwltung.start(p, spielername);
                } else if (e.isRightClick()) {
                    //Infos über den Mitarbeiter
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Mitarbeiter: &a" + spielername));
                    // The role string stored at hiring, e.g. "Arbeiter".
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Stelle: &a" + Main.firmacfg.getString(firmaname + ".Mitarbeiter." + spielername)));
                    // getDouble returns 0.0 when no earnings are stored, so the message shows 0.0
                    // rather than failing.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Einnahme: &a" + Main.pcfg.getDouble(spielername + ".Einnahme")));
                }

            }

        } catch (Exception ex) {

        }
        //Mitarbeiter Menü
        //Mitarbeiter Schmeißen
        try {
            // Matched by the button's name in any inventory, not by the inventory title. The title
            // of the inventory holding the button is taken as the employee's name.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&4&lMitarbeiter Kündigen"))) {
                e.setCancelled(true);
                // For example, a menu titled with a coloured "Alex" yields the key "Alex" after
                // stripping.
                String mitarbeitername = e.getClickedInventory().getName();
                mitarbeitername = ChatColor.stripColor(mitarbeitername);
                String firmaname = Main.pcfg.getString(e.getWhoClicked().getName() + ".Firma");
                // The membership check stops the same employee being removed twice from a stale
                // menu.
                if (Main.firmacfg.contains(firmaname + ".Mitarbeiter." + mitarbeitername)) {
                    Main.firmacfg.set(firmaname + ".Mitarbeiter." + mitarbeitername, null);
                    Main.firmacfg.save(Main.firmafile);
                    // The two fields are cleared and then the whole player entry, so the employee
                    // no longer counts as being in a firm when they apply elsewhere.
                    Main.pcfg.set(mitarbeitername + ".Firma", null);
                    Main.pcfg.set(mitarbeitername + ".Einnahme", null);
                    Main.pcfg.set(mitarbeitername, null);

                    Main.pcfg.save(Main.pfile);

                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast den mitarbeiter gekündicht."));
                    // Returns the owner to the firm's main menu after the dismissal.
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());
                } else {
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDer Spieler hat bereits bei dir gekündigt."));
                }

            }

        } catch (Exception ex) {

        }
        //Mitarbeiter Schmeißen
        //Firman Verwaltung
        try {
            // Wage menu. The clicked slot picks a percentage that is stored as the firm's Lohn.
            if (e.getClickedInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&8&lVerwaltung"))) {
                e.setCancelled(true);
                String firmaname = Main.pcfg.getString(e.getWhoClicked().getName() + ".Firma");

                // Row one maps slots 0 to 4 onto 10 to 50 percent in steps of 10, so slot 3 stores
                // 40.
                if (e.getSlot() == 0) {
                    Main.firmacfg.set(firmaname + ".Lohn", 10);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 10% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 1) {
                    Main.firmacfg.set(firmaname + ".Lohn", 20);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 20% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 2) {
                    Main.firmacfg.set(firmaname + ".Lohn", 30);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 30% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 3) {
                    Main.firmacfg.set(firmaname + ".Lohn", 40);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 40% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 4) {
                    Main.firmacfg.set(firmaname + ".Lohn", 50);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 50% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }

                //Reihe 2
                if (e.getSlot() == 9) {
                    // Row two starts at slot 9, the first slot of the second chest row, and maps
                    // slots 9 to 13 onto 60 to 100 percent; slot 10 stores 70. Other slots only
                    // cancel the click.
                    Main.firmacfg.set(firmaname + ".Lohn", 60);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 60% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 10) {
                    Main.firmacfg.set(firmaname + ".Lohn", 70);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 70% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 11) {
                    Main.firmacfg.set(firmaname + ".Lohn", 80);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 80% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                if (e.getSlot() == 12) {
                    Main.firmacfg.set(firmaname + ".Lohn", 90);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 90% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }
                // Slot 13 is the highest value, 100 percent.
                if (e.getSlot() == 13) {
                    Main.firmacfg.set(firmaname + ".Lohn", 100);
                    Main.firmacfg.save(Main.firmafile);
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast den Lohn für deine Mitarbeiter auf 100% Gesetzt!!!"));
                    FirmOwnerMenu.openmenu((Player) e.getWhoClicked());

                }

            }
        } catch (Exception ev) {

        }
        //Firman Verwaltung
        //ArbeitKündigen
        try {
            // Employee quitting. Like dismissal, it is matched by item name in any inventory.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&4&lArbeit Kündigen"))) {
                Player spieler = (Player) e.getWhoClicked();
                //Lese in der Player.yml aus welche firma der spieler hat
                if (Main.pcfg.contains(spieler.getName())) {
                    String firmaname = Main.pcfg.getString(spieler.getName() + ".Firma");
                    //lösche player.name in pcfg
                    Main.pcfg.set(spieler.getName(), null);
                    Main.pcfg.save(Main.pfile);
                    //lösche name in der firma
                    Main.firmacfg.set(firmaname + ".Mitarbeiter." + e.getWhoClicked().getName(), null);
                    //Wenn die firma keine Mitarbeiter mehr hat dann lösche Mitarbeiter mit in der firmacfg
                    int zahl = 0;
                    // Counts the remaining employees after the quitting player's key was removed.
                    for (String key : Main.firmacfg.getConfigurationSection(firmaname + ".Mitarbeiter").getKeys(false)) {
                        zahl = zahl + 1;
                    }
                    // An empty Mitarbeiter section is removed entirely rather than left as an
                    // empty node.
                    if (zahl == 0) {
                        Main.firmacfg.set(firmaname + ".Mitarbeiter", null);

                    }
                    // One save covers both the employee removal and the possible section removal.
                    Main.firmacfg.save(Main.firmafile);
                    spieler.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast dein Arbeitsvertrag gekündigt."));
                    // Closes the menu so the quit button cannot be clicked again from the same
                    // view.
                    spieler.closeInventory();
                } else {
                    // Shown when the player store no longer lists this player.
                    spieler.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu bist in deiner alten Firma nicht mehr angestellt."));
                }
            }
        } catch (Exception ev) {

        }
        //ArbeitKündigen
        //FirmaAuflösen
        try {
            // Dissolving the clicking player's firm clears its employees, the firm entry, its
            // applications and its advertisement.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&4&lFirma Auflösen"))) {
                Player spieler = (Player) e.getWhoClicked();
                //Lese in der Spieler.yml aus welche Firma der spieler hat
                String firmaname = Main.pcfg.getString(spieler.getName() + ".Firma");
                //lösche alle namen welche in der firmacfg unter mitarbeiter mit Main.pcfg
                if (Main.firmacfg.contains(firmaname + ".Mitarbeiter")) {
                    // Each employee's player entry is cleared in memory; the player store is saved
                    // only once, after the owner's entry is cleared as well.
                    for (String key : Main.firmacfg.getConfigurationSection(firmaname + ".Mitarbeiter").getKeys(false)) {
                        Main.pcfg.set(key, null);
                    }
                }
                //lösche die firma in der firmacfg
                Main.firmacfg.set(firmaname, null);
                // Saved before the application store, so the firm is gone even if a later step
                // throws.
                Main.firmacfg.save(Main.firmafile);
                //lösche alle bewerbungen in der bewerbungder firmenname
                Main.bewerbungcfg.set(firmaname, null);
                // All applications to the firm are held under its name, so one removal clears
                // them.
                Main.bewerbungcfg.save(Main.bewerbungenfile);
                //lösche die werbung der firma
                Main.werbung.remove(firmaname);
                //lösche den spieler mit player.name in pcfg
                Main.pcfg.set(spieler.getName(), null);
                // A single save persists the employees' removal and the owner's removal together.
                Main.pcfg.save(Main.pfile);
                spieler.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast dein Firma aufgelöst alle Mitarbeiter wurden entlassen."));
                // Closes the menu since the firm it belonged to no longer exists.
                spieler.closeInventory();


            }
        } catch (Exception ev) {

        }
        //FirmaAuflösen


    }

}
