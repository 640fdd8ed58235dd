/*
 * Handles the /firma command for players by choosing first on the number of arguments and then on
 * the first word. With no arguments or with "hilfe" it prints help. With one word it lists
 * advertising firms ("suchen") or opens the owner or member menu ("verwaltung"). With two it
 * toggles the firm's entry in Main.werbung ("werbung") or files an application in Bewerbung.yml
 * ("bewerbung"). With three it founds a firm ("erstellen") and charges the player through Vault.
 * All state lives in Main's static configurations, keyed by player name in Players.yml and by firm
 * name in Firmen.yml and Bewerbung.yml; the file changes are saved at once, while the werbung map
 * is not written to any file here.
 */
package firma.webjap.de.servergoogle.commands;

import firma.webjap.de.servergoogle.Main;
import firma.webjap.de.servergoogle.menue.FirmMemberMenu;
import firma.webjap.de.servergoogle.menue.FirmOwnerMenu;

import java.io.IOException;
import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FirmaCommand implements CommandExecutor
{

    /**
     * Returns false for non-players, for four or more arguments, for an empty search and when a
     * founder lacks money, and Bukkit then also prints the command's usage text. Every other path
     * sends its own message and returns true so that usage text stays hidden.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {

        // Console and other non-player senders skip every branch and reach the final return false.
        if(sender instanceof Player)
        {
            Player p = (Player) sender;

            // The help text shows the price that creation withdraws, 1000.0; change both together.
            if (args.length == 0)
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6###################################"));
                p.sendMessage("");
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma &3Befehlsliste"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma hilfe &3Befehlsliste"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma erstellen <Firmenname> <Art> &3Firma erstellen &aPreis: 1000€"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma verwaltung &3Lohn und firma bearbeiten"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                // The advertising price and interval are only stated here; nothing in this class
                // charges for advertising.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma werbung <an/aus> &3Werbung für die Firma anschalten oder Ausschalten &aPreis alle 30Min: 20€"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma bewerbung <Firmenname> &3Firma Bewerben"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma suchen &3Firma liste die suchen"));
                p.sendMessage("");
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6###################################"));
                return true;
            }

            if (args.length == 1)
            {

                // Prints the same lines as the no-argument help, so any change must be made in
                // both blocks.
                if (args[0].equalsIgnoreCase("hilfe"))
                {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6###################################"));
                    p.sendMessage("");
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma &3Befehlsliste"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma hilfe &3Befehlsliste"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma erstellen <Firmenname> <Art> &3Firma erstellen &aPreis: 1000€"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma verwaltung &3Lohn und firma bearbeiten"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma werbung <an/aus> &3Werbung für die Firma anschalten oder Ausschalten &aPreis alle 30Min: 20€"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma bewerbung <Firmenname> &3Firma Bewerben"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e-----------------------------------"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/firma suchen &3Firma liste die suchen"));
                    p.sendMessage("");
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6###################################"));
                    return true;
                }

                else if(args[0].equalsIgnoreCase("suchen"))
                {
                    // Every advertising firm is listed, in HashMap order. With no firm advertising
                    // it returns false and the usage text is shown.
                    Iterator<String> iterator = Main.werbung.keySet().iterator();
                    while (iterator.hasNext()) {
                        String firma = iterator.next();

                        // The job type comes from Firmen.yml at <firm>.Berufsart, so a firm
                        // founded with the job type Fischer is listed here as Fischer.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDu suchst ein Job als &6&l" + Main.firmacfg.getString(firma + ".Berufsart") + " &adann Bewerbe dich bei der Firma &6&l" + firma));
                    }
                    return !Main.werbung.isEmpty();
                }

                else if(args[0].equalsIgnoreCase("verwaltung"))
                {
                    // A player counts as employed when Players.yml holds a section under their
                    // exact name; a founder gets one when they create a firm.
                    if(Main.pcfg.contains(p.getName()))
                    {
                        // Two chained lookups: the player's firm name from Players.yml, then that
                        // firm's owner from Firmen.yml.
                        String firmaname = Main.pcfg.getString(p.getName() + ".Firma");
                        String firmowner = Main.firmacfg.getString(firmaname + ".Besitzer");

                        // The owner check ignores case, so a stored owner "Max" matches the player
                        // "max"; any other member gets the member menu.
                        if(firmowner.equalsIgnoreCase(p.getName()))
                        {
                            FirmOwnerMenu.openmenu(p);
                        }
                        else
                        {
                            FirmMemberMenu.openmenu(p);
                        }
                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu bist in keiner firma angestellt"));
                    }
                    return true;
                }

                // Reached by any other single word.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Falscher Befehl"));
                return true;
            }
            else if(args.length == 2)
            {

                if(args[0].equalsIgnoreCase("werbung"))
                {
                    // Same chained lookup as for verwaltung; if no owner is found, firmowner is
                    // null, and equalsIgnoreCase(null) returns false.
                    String firmaname = Main.pcfg.getString(p.getName() + ".Firma");
                    String firmowner = Main.firmacfg.getString(firmaname + ".Besitzer");

                    // Players without a firm and members who are not the owner both end in the
                    // refusal message below.
                    if(p.getName().equalsIgnoreCase(firmowner))
                    {

                        if(args[1].equalsIgnoreCase("an"))
                        {
                            // put replaces any earlier value, so switching advertising on twice
                            // still leaves one entry for the firm.
                            Main.werbung.put(Main.pcfg.getString(p.getName() + ".Firma"), "an");
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aWerbung wurde angeschaltet"));
                        }
                        else if(args[1].equalsIgnoreCase("aus"))
                        {
                            // Switching off a firm that is not advertising changes nothing and
                            // sends no message.
                            if(Main.werbung.containsKey(Main.pcfg.getString(p.getName() + ".Firma")))
                            {
                                Main.werbung.remove(Main.pcfg.getString(p.getName() + ".Firma"));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWerbung wurde ausgeschaltet"));
                            }
                        }
                        else
                        {
                            // Any word other than "an" or "aus" is rejected before the map is
                            // touched.
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Falscher Befehl"));
                            return true;
                        }

                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu benötigst eine Firma um werbung einzuschalten."));
                        return true;
                    }

                    // Both "an" and "aus" end here after their own message.
                    return true;
                }
                else if(args[0].equalsIgnoreCase("bewerbung"))
                {
                    // Only players without a record in Players.yml may apply, so members and
                    // founders are refused.
                    if (!Main.pcfg.contains(p.getName()))
                    {

                        // Names that contain the path separator (a dot by default) are refused
                        // before the lookup, because contains("A.B") would test a nested key B
                        // under firm A and could accept a name that is not a firm.
                        if (args[1].indexOf(Main.firmacfg.options().pathSeparator()) < 0 && Main.firmacfg.contains(args[1])) {

                            // The application is stored at <firm>.<player>: the player Max
                            // applying to Holz sets Holz.Max to "Max", and this key is also what
                            // detects a repeat application.
                            if (!Main.bewerbungcfg.contains(args[1] + "." + p.getName()))
                            {

                                Main.bewerbungcfg.set(args[1] + "." + p.getName(), p.getName());

                                // If saving fails, only the stack trace is printed and the success
                                // message is still sent; the entry stays in memory, so a repeat
                                // application is still refused during this run.
                                try
                                {
                                    Main.bewerbungcfg.save(Main.bewerbungenfile);

                                } catch (IOException e)
                                {
                                    e.printStackTrace();
                                }

                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDU HAST DICH ERFOLGREICH BEWORBEN"));
                                return true;
                            }
                            else
                            {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast dich bei der Firma bereits beworben!!!"));
                                return true;
                            }
                        } else
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDie Firma existiert nicht"));
                            return true;
                        }
                    }
                    else
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu bist bereits in einer Firma angestellt."));
                        return true;
                    }
                }

                // Reached by any other first word when there are two arguments.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Falscher Befehl"));
                return true;
            }
            else if(args.length == 3)
            {

                // The checks run in a fixed order: existing membership, a separator in the name, a
                // name already taken, then the job type. Nothing is charged or written until all
                // of them pass.
                if(args[0].equalsIgnoreCase("erstellen"))
                {

                    if(Main.pcfg.contains(p.getName()))
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu bist bereits in einer Firma bitte Verlasse deine alte Firma zuerst bevor du eine Gründen willst"));
                        return true;
                    }

                    // Same nested-path reason as for applications: a name such as A.B would be
                    // written under a firm A.
                    if(args[1].indexOf(Main.firmacfg.options().pathSeparator()) >= 0)
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDer Firmenname darf keinen Punkt enthalten!"));
                        return true;
                    }

                    if(Main.firmacfg.contains(args[1]))
                    {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDer Firmenname existiert bereits!"));
                        return true;
                    }

                    // The job type is matched ignoring case but stored as typed in args[2], so
                    // "bergmann" is saved in lower case while the reply shows Bergmann.
                    if(args[2].equalsIgnoreCase("Bergmann"))
                    {
                        // When Vault was missing at startup, eco is null; only the console is told
                        // and the player gets no reply.
                        if(Main.eco == null)
                        {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"Vault konnte nicht geladen werden"));
                            return true;
                        }

                        // The account is created first so that the balance check and the
                        // withdrawal work for players the economy has not seen before.
                        if(!Main.eco.hasAccount(p))
                        {
                            Main.eco.createPlayerAccount(p);
                        }

                        // A balance of exactly 1000.0 is enough and leaves 0 after the withdrawal;
                        // at 999.99 nothing is taken.
                        if(Main.eco.getBalance(p) >= 1000.0)
                        {
                            Main.eco.withdrawPlayer(p, 1000.0);

                            // The founder is written to both files: Players.yml links the player
                            // to the firm, and Firmen.yml names them as owner, which verwaltung
                            // compares to open the owner menu. Income starts at 0 and the wage at
                            // 50.
                            Main.pcfg.set(p.getName() + ".Firma", args[1]);
                            Main.pcfg.set(p.getName() + ".Einnahme", 0);

                            Main.firmacfg.set(args[1] + ".Besitzer", p.getName());
                            Main.firmacfg.set(args[1] + ".Berufsart", args[2]);
                            Main.firmacfg.set(args[1] + ".Einnahme", 0);
                            Main.firmacfg.set(args[1] + ".Lohn", 50);

                            // If pcfg saves but firmacfg fails, Players.yml points to a firm
                            // missing on disk; the money is already taken either way and only
                            // the error is shown.
                            try {
                                Main.pcfg.save(Main.pfile);
                                Main.firmacfg.save(Main.firmafile);

                            } catch (IOException e) {
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Fehler bei der erstellung"));
                                return true;
                            }

                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast die Firma &a" + args[1] + " &2Angemeldet als &6Bergmann"));
                            return true;
                        }
                        else
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast nicht genügent geld"));
                            // Returning false here makes Bukkit print the usage text after the
                            // money message.
                            return false;
                        }
                    }
                    else if(args[2].equalsIgnoreCase("Holzfaeller"))
                    {
                        if(Main.eco == null)
                        {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"Vault konnte nicht geladen werden"));
                            return true;
                        }

                        if(!Main.eco.hasAccount(p))
                        {
                            Main.eco.createPlayerAccount(p);
                        }

                        if(Main.eco.getBalance(p) < 1000.0)
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast nicht genügent geld"));
                            return false;
                        }

                        Main.eco.withdrawPlayer(p, 1000.0);

                        Main.pcfg.set(p.getName() + ".Firma", args[1]);
                        Main.pcfg.set(p.getName() + ".Einnahme", 0);

                        Main.firmacfg.set(args[1] + ".Besitzer", p.getName());
                        Main.firmacfg.set(args[1] + ".Berufsart", args[2]);
                        Main.firmacfg.set(args[1] + ".Einnahme", 0);
                        Main.firmacfg.set(args[1] + ".Lohn", 50);

                        try {
                            Main.pcfg.save(Main.pfile);
                            Main.firmacfg.save(Main.firmafile);

                        } catch (IOException e) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Fehler bei der erstellung"));
                            return true;
                        }

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast die Firma &a" + args[1] + " &2Angemeldet als &6Holzfaeller"));
                        return true;
                    }
                    else if(args[2].equalsIgnoreCase("Fischer"))
                    {
                        if(Main.eco == null)
                        {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"Vault konnte nicht geladen werden"));
                            return true;
                        }

                        if(!Main.eco.hasAccount(p))
                        {
                            Main.eco.createPlayerAccount(p);
                        }

                        if(Main.eco.getBalance(p) < 1000.0)
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast nicht genügent geld"));
                            return false;
                        }

                        Main.eco.withdrawPlayer(p, 1000.0);

                        Main.pcfg.set(p.getName() + ".Firma", args[1]);
                        Main.pcfg.set(p.getName() + ".Einnahme", 0);

                        Main.firmacfg.set(args[1] + ".Besitzer", p.getName());
                        Main.firmacfg.set(args[1] + ".Berufsart", args[2]);
                        Main.firmacfg.set(args[1] + ".Einnahme", 0);
                        Main.firmacfg.set(args[1] + ".Lohn", 50);

                        try {
                            Main.pcfg.save(Main.pfile);
                            Main.firmacfg.save(Main.firmafile);

                        } catch (IOException e) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Fehler bei der erstellung"));
                            return true;
                        }

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast die Firma &a" + args[1] + " &2Angemeldet als &6Fischer"));
                        return true;
                    }
                    else if(args[2].equalsIgnoreCase("Edelstein-haendler"))
                    {
                        if(Main.eco == null)
                        {
                            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"Vault konnte nicht geladen werden"));
                            return true;
                        }

                        if(!Main.eco.hasAccount(p))
                        {
                            Main.eco.createPlayerAccount(p);
                        }

                        if(Main.eco.getBalance(p) < 1000.0)
                        {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDu hast nicht genügent geld"));
                            return false;
                        }

                        Main.eco.withdrawPlayer(p, 1000.0);

                        Main.pcfg.set(p.getName() + ".Firma", args[1]);
                        Main.pcfg.set(p.getName() + ".Einnahme", 0);

                        Main.firmacfg.set(args[1] + ".Besitzer", p.getName());
                        Main.firmacfg.set(args[1] + ".Berufsart", args[2]);
                        Main.firmacfg.set(args[1] + ".Einnahme", 0);
                        Main.firmacfg.set(args[1] + ".Lohn", 50);

                        try {
                            Main.pcfg.save(Main.pfile);
                            Main.firmacfg.save(Main.firmafile);

                        } catch (IOException e) {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Fehler bei der erstellung"));
                            return true;
                        }

                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2Du hast die Firma &a" + args[1] + " &2Angemeldet als &6Edelstein-haendler"));
                        return true;
                    }
                }

                // Reached when the first word is not erstellen, or when the job type matches none
                // of the four.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Falscher Befehl"));
                return true;
            }
        }
        // Also reached by a player who gives four or more arguments.
        return false;
    }
}
