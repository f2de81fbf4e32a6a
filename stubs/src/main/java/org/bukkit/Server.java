// Stands in for the Minecraft server and its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Economy economy = new Economy();
    private final Permission permission = new Permission();
    private final List<Class<?>> missing;

    public Server(File pluginsFolder, Class<?>... missing) throws Exception {
        this.missing = List.of(missing);
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getServicesManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit ties each registered listener to its
     * plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Returns the name string itself for Vault and null for any other name, whereas Bukkit's
     * plugin manager returns a Plugin object.
     */
    public Object getPlugin(String name) {
        return name.equals("Vault") ? name : null;
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return missing.contains(service) ? null : new RegisteredServiceProvider<>(service.cast(service == Economy.class ? economy : permission));
    }

    public void join(String name, String world, String group, double balance) throws Exception {
        players.put(name, new Player(name, new World(world)));
        permission.put(name, group);
        economy.put(name, balance);
        System.out.println(fire(new PlayerJoinEvent(players.get(name))).getJoinMessage());
    }

    public void quit(String name) throws Exception {
        System.out.println(fire(new PlayerQuitEvent(players.remove(name))).getQuitMessage());
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private <T> T fire(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listener order with no priorities, unlike Bukkit, which orders
                // them by EventPriority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            switch (words[0]) {
                case "join" -> server.join(words[1], words[2], words[3], Double.parseDouble(words[4]));
                case "quit" -> server.quit(words[1]);
                default -> server.dispatchCommand(new CommandSender("CONSOLE"), line);
            }
        }
    }
}
