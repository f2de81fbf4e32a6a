// Stands in for the server API's command sender: the console, or a Player.
package org.bukkit.command;

import org.bukkit.entity.Player;

public class CommandSender {
    private final String name;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * The node is ignored: the console passes every check and a Player passes none, unlike Bukkit,
     * which looks up the sender's permissions.
     */
    public boolean hasPermission(String permission) {
        return !(this instanceof Player);
    }
}
