// Stand-in for a Minecraft server (none is served here): loads plugin.yml, enables the plug-in,
// and turns the lines read from standard input into players, commands, clicks, events and ticks.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler, ConsoleCommandSender {
    private final PrintStream out;
    private final StandInEconomy economy = new StandInEconomy();
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int lastTaskId;

    public StandInServer(PrintStream out) {
        this.out = out;
    }

    /** Arguments: --ohne-vault starts the server without Vault and its economy. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        StandInServer server = new StandInServer(out);
        server.start(!Arrays.asList(args).contains("--ohne-vault"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                try {
                    server.handle(line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    server.print("Cannot carry out \"" + line.trim() + "\": " + e);
                }
            }
        }
    }

    /** Registers Vault and the economy if asked, then loads plugin.yml and enables its main class. */
    @SuppressWarnings("unchecked")
    public void start(boolean vault) throws Exception {
        Bukkit.setServer(this);
        if (vault) {
            plugins.put("Vault", new Plugin() {
            });
            services.put(Economy.class, economy);
        }
        Map<String, Object> description;
        try (InputStream in = getClass().getResourceAsStream("/plugin.yml")) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            Object usage = command.getValue().get("usage");
            // Only the declared names are registered here; Bukkit also registers each command's
            // aliases from plugin.yml and a name prefixed with the plug-in's name.
            commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "" : usage.toString()));
        }
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugins.put((String) description.get("name"), plugin);
        plugin.onEnable();
    }

    /** Carries out one input line, split into words (see the README). */
    public void handle(String[] words) {
        if (words[0].startsWith("/")) {
            dispatch(this, words);
        } else if (words.length < 2) {
            print("Unknown line: " + words[0]);
        } else if (words[1].startsWith("/")) {
            StandInPlayer player = online(words[0]);
            if (player != null) {
                dispatch(player, Arrays.copyOfRange(words, 1, words.length));
            }
        } else if (words[0].equals("tick")) {
            runTicks(Long.parseLong(words[1]));
        } else if (words[0].equals("balance")) {
            print("balance " + words[1] + ": " + economy.getBalance(getOfflinePlayer(words[1])));
        } else if (words[0].equals("join")) {
            ((StandInPlayer) getOfflinePlayer(words[1])).online = true;
            if (words.length > 2) {
                economy.balances.put(words[1], Double.parseDouble(words[2]));
            }
        } else {
            StandInPlayer player = online(words[1]);
            if (player == null) {
                return;
            }
            switch (words[0]) {
                case "quit":
                    player.openInventory = null;
                    player.online = false;
                    break;
                case "click":
                    click(player, Integer.parseInt(words[2]), words.length > 3 && words[3].equals("right"));
                    break;
                case "break":
                    breakBlock(player, Material.valueOf(words[2].toUpperCase()));
                    break;
                case "fish":
                    PlayerFishEvent event = new PlayerFishEvent(player, PlayerFishEvent.State.valueOf(words.length > 2 ? words[2].toUpperCase() : "CAUGHT_FISH"));
                    callEvent(event);
                    player.sendMessage("fishes (" + event.getState() + ")" + (event.isCancelled() ? ", cancelled" : ""));
                    break;
                default:
                    print("Unknown line: " + String.join(" ", words));
            }
        }
    }

    private StandInPlayer online(String name) {
        StandInPlayer player = players.get(name);
        if (player == null || !player.online) {
            print(name + " is not online");
            return null;
        }
        return player;
    }

    /** Runs the command; when it returns false, the sender gets its usage from plugin.yml. */
    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // No permission is checked here; Bukkit refuses a sender who lacks the command's
            // plugin.yml permission before it calls the executor.
            if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                for (String line : command.getUsage().replace("<command>", label).split("\n")) {
                    sender.sendMessage(line);
                }
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            print("Command /" + label + " threw " + e);
        }
    }

    /** A click that the plug-in did not cancel takes the item out of the slot. */
    private void click(StandInPlayer player, int slot, boolean right) {
        Inventory inventory = player.openInventory;
        if (inventory == null) {
            player.sendMessage("has no inventory open");
            return;
        }
        ItemStack item = inventory.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, right);
        callEvent(event);
        if (!event.isCancelled() && item != null) {
            inventory.setItem(slot, null);
            player.sendMessage("takes \"" + visibleName(item) + "\" (" + item.getType() + ") out of slot " + slot);
        }
    }

    /** A block that the plug-in did not cancel breaks and drops what it is by then. */
    private void breakBlock(StandInPlayer player, Material type) {
        Material[] current = {type};
        Block block = new Block() {
            @Override
            public Material getType() {
                return current[0];
            }

            @Override
            public void setType(Material newType) {
                current[0] = newType;
            }
        };
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        callEvent(event);
        player.sendMessage("breaks " + type + (event.isCancelled() ? ", cancelled"
                : ", drops " + (current[0] == Material.AIR ? "nothing" : current[0].toString())));
    }

    private void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    // Handlers are invoked without setAccessible, so those of a non-public
                    // listener class in another package fail with IllegalAccessException, whose
                    // cause prints as null; Bukkit makes handler methods accessible first.
                    method.invoke(handler.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    print("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName() + ": " + e.getCause());
                }
            }
        }
    }

    private void runTicks(long count) {
        for (long i = 0; i < count; i++) {
            currentTick++;
            // The loop rereads tasks.size(), so a task that a running task schedules with delay
            // zero is reached and run within the same tick; Bukkit's scheduler runs such a task on
            // the next tick.
            for (int index = 0; index < tasks.size(); index++) {
                Task task = tasks.get(index);
                if (task.due <= currentTick) {
                    tasks.remove(index--);
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        print("Task #" + task.id + " threw " + e);
                    }
                }
            }
        }
    }

    void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    static String visibleName(ItemStack item) {
        String name = item == null ? null : item.getItemMeta().getDisplayName();
        return name == null ? "" : ChatColor.stripColor(name);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + delay, ++lastTaskId, task));
        return lastTaskId;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are found here, and handlers then run in
        // registration order; Bukkit also takes the listener class's own non-public methods and
        // orders handlers by their EventHandler priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new AbstractMap.SimpleEntry<Listener, Method>(listener, method));
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return services.containsKey(service) ? new RegisteredServiceProvider<T>((T) services.get(service)) : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return players.computeIfAbsent(name, n -> new StandInPlayer(this, n));
    }

    @Override
    public int broadcastMessage(String message) {
        int reached = 0;
        for (StandInPlayer player : players.values()) {
            if (player.online) {
                player.sendMessage(message);
                reached++;
            }
        }
        sendMessage(message);
        return reached;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted here; Bukkit throws IllegalArgumentException unless the size is a
        // multiple of 9 within its limit.
        ItemStack[] items = new ItemStack[size];
        return new Inventory() {
            @Override
            public String getName() {
                return title;
            }

            @Override
            public int getSize() {
                return size;
            }

            @Override
            public ItemStack getItem(int slot) {
                return items[slot];
            }

            @Override
            public void setItem(int slot, ItemStack item) {
                items[slot] = item == null ? null : new ItemStack(item);
            }
        };
    }

    @Override
    public void sendMessage(String message) {
        print("[Console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public Server getServer() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    /** A delayed task: runs once the tick reaches due. */
    private static final class Task {
        final long due;
        final int id;
        final Runnable runnable;

        Task(long due, int id, Runnable runnable) {
            this.due = due;
            this.id = id;
            this.runnable = runnable;
        }
    }
}
